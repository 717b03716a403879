package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The base of suspend lambdas written in Kotlin under the runtime's member names (create,
 * invokeSuspend, invoke): a continuation of the coroutine runtime that, on each resumption, runs
 * invokeSuspend with the value (or the failure) it resumed with, and hands a finished body's
 * result to its completion. Suspending calls go through [callSuspend], whose own frames bring each
 * resumption back to this coroutine's dispatcher.
 */
abstract class SuspendLambda(val arity: Int, val completion: Continuation?) : Continuation {
    override val context: CoroutineContext
        get() = completion!!.context

    /** A fresh instance of the same block, run for value and resuming completion. */
    abstract fun create(continuation: Continuation?, obj: Any?): Continuation

    /** The body from its resume point; the suspension marker when it suspended again. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val failure = result.exceptionOrNull()
            val value = invokeSuspend(if (failure != null) ResultBoxes.failure(failure) else result.getOrNull())
            if (value === SuspendMarker.COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
