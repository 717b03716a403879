package unnamed

import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

// The short names ProgressUpdateCoroutine's compiled form uses for the coroutine runtime and the
// player.

/** The player: S() its duration, R() its position, U() whether it plays (all in ms). */
typealias hu2 = Player

fun Player.S(): Long = duration

fun Player.R(): Long = currentPosition

fun Player.U(): Boolean = isPlaying

object CoroutineIntrinsics {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object CoroutineScopeCalls {
    /** Whether the scope is still active. */
    @JvmStatic
    fun G(scope: CoroutineScope?): Boolean = scope?.isActive ?: false

    /** Runs a compiled-form suspend block (scope, continuation) in a child scope (coroutineScope). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(block: Any?, continuation: ContinuationAdapter): Any? {
        val run: suspend () -> Any? = { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}

object c82 {
    /** The empty stack trace of an exception that skips filling it in. */
    @JvmField
    val P = emptyArray<StackTraceElement>()

    /** delay(ms) with an explicit continuation. */
    @JvmStatic
    fun s(millis: Long, continuation: ContinuationAdapter): Any? = callSuspend(continuation) { delay(millis) }
}

object mp5 {
    /** The lines of np before the key, from line first on. */
    @JvmStatic
    fun q(np: np4, key: Any?, first: Int, anchor: Any?): List<*> = np.lines(key, first, anchor)

    /** The flow's first value, with an explicit continuation. */
    @JvmStatic
    fun B(flow: Flow<Any?>, continuation: ContinuationAdapter): Any? = callSuspend(continuation) { flow.first() }
}

/** Kind 3: the flow without its nulls. */
@Suppress("UNUSED_PARAMETER")
fun withoutNulls(flow: Flow<Any?>, kind: Int): Flow<Any> = flow.filterNotNull()
