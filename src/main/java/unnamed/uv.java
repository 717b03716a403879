package unnamed;

/**
 * A state derived from the focusable items; the body is not in the tree.
 */
public final class uv implements do1 {
    private final Object[] args;

    public uv(Object... args) {
        this.args = args;
    }

    @Override
    public Object b() {
        throw new UnsupportedOperationException();
    }
}
