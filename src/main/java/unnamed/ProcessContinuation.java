/*
 * Continuation for SuspendingHandler.process: on resume it stores the result, sets the sign bit of
 * continuationState, and calls process again with itself.
 */
package unnamed;

public final class ProcessContinuation extends SuspendContext {
    public Object result;
    public int continuationState;
    public final SuspendingHandler owner;

    public ProcessContinuation(SuspendingHandler owner, TaskContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.continuationState |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
