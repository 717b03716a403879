package unnamed;

/**
 * A selection handle's content; the body is not in the tree.
 */
public final class kb implements TwoArgLambda {
    private final Object[] args;

    public kb(Object... args) {
        this.args = args;
    }

    @Override
    public Object n(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
