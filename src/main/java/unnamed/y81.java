package unnamed;

/**
 * The episode page's content; its body is not in the tree.
 */
public final class y81 implements to1 {
    private final Object[] args;

    public y81(Object... args) {
        this.args = args;
    }

    @Override
    public Object n(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
