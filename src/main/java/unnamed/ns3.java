package unnamed;

/**
 * ListSection's items; the body is not in the tree.
 */
public final class ns3 implements to1 {
    private final Object[] args;

    public ns3(Object... args) {
        this.args = args;
    }

    @Override
    public Object n(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
