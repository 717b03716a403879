package unnamed;

/**
 * ClickableText's label; the body is not in the tree.
 */
public final class sq3 implements TwoArgLambda {
    private final Object[] args;

    public sq3(Object... args) {
        this.args = args;
    }

    @Override
    public Object n(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
