/*
 * Continuation for uq0.f: u stores the resumed result, sets the sign bit of savedLabel, then calls
 * uq0.f again with owner and itself.
 */
package unnamed;

public final class OwnerContinuation extends SuspendMethodContinuation {
    public int intState;
    public Object result;
    public int savedLabel;
    public final uq0 owner;
    public OwnerContinuation(uq0 uq, SuspendMethodContinuation lj) {
        super(lj);
        owner = uq;
    }
    @Override
    public final Object u(Object q) {
        result = q;
        savedLabel |= Integer.MIN_VALUE;
        return uq0.f(owner, this);
    }
}
