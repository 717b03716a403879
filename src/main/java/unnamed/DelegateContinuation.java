/*
 * Continuation whose u method keeps the resumed value in input, sets the top bit of flags, then
 * re-enters delegate.j with a null first argument and itself.
 */
package unnamed;

public final class DelegateContinuation extends SuspendMethodContinuation {
    public final ej delegate;

    public Object input;

    public int flags;
    @Override
    public final Object u(Object w) {
        input = w;
        flags |= Integer.MIN_VALUE;
        return delegate.j(null, this);
    }

    public DelegateContinuation(ej obj, ContinuationAdapter jj) {
        super(jj);
        delegate = obj;
    }
}
