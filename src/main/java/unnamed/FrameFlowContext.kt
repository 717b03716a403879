/*
 * A coroutine context element, registered under FrameClock.Key, whose withFrameNanos suspends
 * until a frame arrives and then returns the result of onFrame called with the frame time. The
 * constructor picks one of three modes. Mode 0 waits on an Android Choreographer, sharing the
 * UiDispatcher's callback list when both use the same choreographer. Mode 1 registers an awaiter
 * against a ClockState. Mode 2 waits for a Gate to open and then delegates to another
 * FrameFlowContext. The upstream and collector fields are cast according to mode, so mode must
 * stay paired with its constructor.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameFlowContext : CoroutineContext.Element {

    /**
     * Chooses the branch in withFrameNanos; it is set only by the constructors, to 0, 1 or 2.
     */
    @JvmField
    val mode: Int

    /**
     * Holds a Choreographer in mode 0, a ClockState in mode 1 and a FrameFlowContext in mode 2,
     * and is cast unchecked to match.
     */
    @JvmField
    val upstream: Any

    @JvmField
    val collector: Any

    constructor(upstream: FrameFlowContext) {
        mode = 2
        this.upstream = upstream
        collector = Gate(4)
    }

    constructor(choreographer: Choreographer, dispatcher: UiDispatcher) {
        mode = 0
        upstream = choreographer
        collector = dispatcher
    }

    constructor(state: ClockState) {
        mode = 1
        upstream = state
        collector = FrameAwaiterRegistry(1)
    }

    override val key: CoroutineContext.Key<*>
        get() = FrameClock.Key

    /**
     * Suspends until the next frame of the dispatcher's choreographer, or of the own one
     * when they differ, and hands the frame to [onFrame].
     */
    private suspend fun <R> awaitChoreographerFrame(onFrame: (Long) -> R): R {
        val dispatcher = collector as UiDispatcher
        return suspendCancellableCoroutine { continuation ->
            val callback = ResumingFrameCallback(continuation, this, onFrame)
            if (dispatcher.choreographer == upstream as Choreographer) {
                // Holding the lock keeps the list update and the frameScheduled flag consistent,
                // so only one dispatch callback is posted for any number of waiters.
                synchronized(dispatcher.lock) {
                    dispatcher.frameCallbacks.add(callback)
                    if (!dispatcher.frameScheduled) {
                        dispatcher.frameScheduled = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                    }
                }
                // On cancellation the callback is taken back out of the dispatcher's shared list.
                continuation.invokeOnCancellation(CancelCallback(dispatcher, callback, 5))
            } else {
                (upstream as Choreographer).postFrameCallback(callback)
                continuation.invokeOnCancellation(CancelCallback(this, callback, 6))
            }
        }
    }

    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        when (mode) {
            0 -> return awaitChoreographerFrame(onFrame)
            1 -> return suspendCancellableCoroutine { continuation ->
                val registry = collector as FrameAwaiterRegistry
                val awaiter = FrameAwaiter()
                awaiter.continuation = continuation
                awaiter.onFrame = onFrame
                val registration = registry.register(awaiter, upstream as ClockState)
                // Cancelling the coroutine cancels the registration, so the awaiter is not resumed
                // afterwards.
                continuation.invokeOnCancellation(CancelRegistration(0, registration))
            }
            else -> {
                val gate = collector as Gate
                // Waits for the gate to open before delegating to the upstream clock
                if (!gate.isOpen()) {
                    // The continuation is parked in the gate's list under its lock, and it is
                    // removed again if cancelled before the gate opens.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(gate.lock) {
                            (gate.items as ArrayList<Any?>).add(continuation)
                        }
                        continuation.invokeOnCancellation(RemoveAwaiter(gate, continuation, 5))
                    }
                }
                return (upstream as FrameFlowContext).withFrameNanos(onFrame)
            }
        }
    }
}
