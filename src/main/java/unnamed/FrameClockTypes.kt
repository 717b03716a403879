package unnamed

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

/*
 * What FrameFlowContext (Compose's frame clocks: a choreographer's, one driven by a clock state,
 * one behind a gate) compiles against.
 */

/** A gate that frame waiters pass once it is open; [items] holds the waiters while it is shut. */
class Gate(@JvmField val kind: Int) {
    @JvmField
    val lock = Any()

    @JvmField
    val items: Any = ArrayList<Any?>()

    @Volatile
    private var open = true

    fun isOpen(): Boolean = open
}

/** The UI thread's dispatcher: the frame callbacks it runs together on its choreographer's next frame. */
class UiDispatcher(@JvmField val choreographer: Choreographer) {
    @JvmField
    val lock = Any()

    @JvmField
    val frameCallbacks = ArrayList<Choreographer.FrameCallback>()

    @JvmField
    var frameScheduled = false

    @JvmField
    val dispatchCallback = Choreographer.FrameCallback { frameTimeNanos ->
        val callbacks = synchronized(lock) {
            frameScheduled = false
            ArrayList(frameCallbacks).also { frameCallbacks.clear() }
        }
        callbacks.forEach { it.doFrame(frameTimeNanos) }
    }
}

/** Resumes a frame waiter with what [onFrame] makes of the frame's time. */
class ResumingFrameCallback<R>(
    private val continuation: CancellableContinuation<R>,
    @JvmField val context: FrameFlowContext,
    private val onFrame: (Long) -> R,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
    }
}

/** Takes a cancelled waiter's frame callback off its dispatcher (or its clock's choreographer). */
class CancelCallback(private val owner: Any, private val callback: Choreographer.FrameCallback, @JvmField val kind: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (owner is UiDispatcher) {
            synchronized(owner.lock) { owner.frameCallbacks.remove(callback) }
        } else {
            ((owner as FrameFlowContext).upstream as Choreographer).removeFrameCallback(callback)
        }
    }
}

/** Takes a cancelled waiter off a gate. */
class RemoveAwaiter(private val gate: Gate, private val continuation: Any?, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(gate.lock) { (gate.items as ArrayList<*>).remove(continuation) }
    }
}

/** The state whose frames a clock hands on. */
class ClockState

/** One waiter for a frame: resumed with what onFrame makes of it. */
class FrameAwaiter {
    @JvmField
    var continuation: CancellableContinuation<*>? = null

    @JvmField
    var onFrame: ((Long) -> Any?)? = null
}

/** The waiters for a clock state's next frame. */
class FrameAwaiterRegistry(@JvmField val kind: Int) {
    private val awaiters = ArrayList<FrameAwaiter>()

    /** Adds [awaiter]; running the registration removes it again. */
    fun register(awaiter: FrameAwaiter, state: ClockState): Runnable {
        synchronized(awaiters) { awaiters.add(awaiter) }
        return Runnable { synchronized(awaiters) { awaiters.remove(awaiter) } }
    }
}

/** Removes a cancelled waiter's registration. */
class CancelRegistration(@JvmField val kind: Int, private val registration: Runnable) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = registration.run()
}
