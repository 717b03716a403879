/*
 * Continuation for SuspendingOperation: on resume it stores the result, sets the top bit of flags,
 * and passes itself back to SuspendingOperation.run.
 */
package unnamed;

public final class ResumeContinuation extends SuspendContext {
    public StateHandle continuationState;
    public Object result;
    public int flags;
    public final SuspendingOperation owner;

    public ResumeContinuation(SuspendingOperation owner, SuspendContext continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return SuspendingOperation.run(this.owner, this);
    }
}
