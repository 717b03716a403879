package unnamed

import androidx.work.impl.model.WorkSpec
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicInteger

/**
 * A child block that SponsorSyncJob launches (receiver, continuation): kind 1 hands one received
 * value to its handler; kind 3 waits for the work execution to stop the work, records the stop
 * reason and cancels the worker's future.
 */
class ChildTask private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : TwoArgFunction {
    constructor(value: Any?, handler: ItemHandler, state: StateHolder, otherState: StateHolder, completion: Continuation?, kind: Int) :
        this(value, handler, state, otherState, kind)

    constructor(
        execution: WorkExecution,
        spec: WorkSpec,
        stopReason: AtomicInteger,
        future: ListenableFuture<*>,
        completion: Continuation?,
        kind: Int
    ) : this(execution, spec, stopReason, future, kind)

    override fun invoke(scope: Any?, continuation: Any?): Any? = callSuspend(continuation as Continuation) {
        if (kind == 3) {
            val reason = (first as WorkExecution).awaitStop(second as WorkSpec)
            (third as AtomicInteger).set(reason)
            (fourth as ListenableFuture<*>).cancel(true)
        } else {
            (second as ItemHandler).handle(first, third as StateHolder, fourth as StateHolder)
        }
        Unit
    }
}
