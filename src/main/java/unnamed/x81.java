package unnamed;

/**
 * A state derived from the focus items; the body is not in the tree.
 */
public final class x81 implements do1 {
    private final Object[] args;

    public x81(Object... args) {
        this.args = args;
    }

    @Override
    public Object b() {
        throw new UnsupportedOperationException();
    }
}
