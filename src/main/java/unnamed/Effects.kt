@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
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
    fun createCompositionScope(composer: ComposerAdapter): CompositionScope = RememberedScope(composer.real.applyCoroutineContext)

    /** LaunchedEffect keyed on [key]; [block] is a suspend block in compiled form (receiver, continuation). */
    @JvmStatic
    fun launchedEffect(composer: ComposerAdapter, block: TwoArgFunction, key: Any?) {
        composer.content {
            LaunchedEffect(key) { suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block(this, continuation) } }
        }
    }
}

/*
 * Effects as Java UI code calls them (EffectsKt): suspend blocks get their scope and continuation
 * as TaskScope and TaskContinuation.
 */
fun launchedEffect(composer: ComposerAdapter, block: Callback2, key: Any?) {
    composer.content { LaunchedEffect(key) { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(TaskScope.of(this), TaskContinuation.of(it)) } } }
}

fun launchedEffectKeys(keys: Array<Any?>, block: Callback2, composer: ComposerAdapter) {
    composer.content { LaunchedEffect(*keys) { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(TaskScope.of(this), TaskContinuation.of(it)) } } }
}

/** [effect] gets the DisposableEffectScope (as an [ObjectValue]) and gives the DisposableEffectResult. */
fun disposableEffect(key: Any?, effect: Callback1, composer: ComposerAdapter) {
    composer.content { DisposableEffect(key) { effect.invoke(ObjectValue(this)) as DisposableEffectResult } }
}

fun disposableEffect2(key1: Any?, key2: Any?, effect: Callback1, composer: ComposerAdapter) {
    composer.content { DisposableEffect(key1, key2) { effect.invoke(ObjectValue(this)) as DisposableEffectResult } }
}
