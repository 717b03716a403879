/*
 * Stores each resumed result and re-enters the target's run method with this wrapper, so the
 * target can read both the result and its saved state field.
 */
package unnamed;

public final class ContinuationWrapper extends BaseTransform {
    public Object result;
    public int state;
    public final SuspendTarget continuation;

    public ContinuationWrapper(SuspendTarget continuation, BaseTransform completion) {
        super(completion);
        this.continuation = continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the call is being resumed
        this.state = Integer.MIN_VALUE | this.state;
        return this.continuation.run(this);
    }
}
