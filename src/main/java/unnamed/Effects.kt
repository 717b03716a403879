@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/** A coroutine scope that lives while the composition remembers it. */
typealias CompositionScope = CoroutineScope

private class RememberedScope(applyContext: CoroutineContext) : CoroutineScope, RememberObserver {
    override val coroutineContext: CoroutineContext = applyContext + Job(applyContext[Job])

    override fun onRemembered() {}

    override fun onForgotten() = cancel()

    override fun onAbandoned() = cancel()
}

object Effects {
    /** The scope rememberCoroutineScope gives; the caller remembers it. */
    @JvmStatic
    fun createCompositionScope(composer: de0): CompositionScope = RememberedScope(composer.real.applyCoroutineContext)

    /** LaunchedEffect keyed on [key]; [block] is a suspend block in compiled form (receiver, continuation). */
    @JvmStatic
    fun launchedEffect(composer: de0, block: TwoArgFunction, key: Any?) {
        composer.content {
            LaunchedEffect(key) { suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block(this, continuation) } }
        }
    }
}
