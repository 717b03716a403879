package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The base of compiled-form suspend blocks whose create takes a completion that is never null
 * (SponsorSyncJob): a continuation of the coroutine runtime that, on each resumption, runs
 * invokeSuspend with the value (or the failure) it resumed with and hands a finished body's
 * result to its completion, as [SuspendLambda] does.
 */
abstract class SuspendJob(val arity: Int, val completion: Continuation?) : Continuation {
    override val context: CoroutineContext
        get() = completion!!.context

    /** This block as the continuation its suspending calls resume. */
    val caller: Continuation
        get() = this

    /** A fresh instance of the same block, run for value and resuming completion. */
    abstract fun create(completion: Continuation, value: Any?): Continuation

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
