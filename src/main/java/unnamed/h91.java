package unnamed;

/**
 * The episode page's soft-key effect; its body is not in the tree.
 */
public final class h91 implements to1 {
    private final Object[] args;

    public h91(Object... args) {
        this.args = args;
    }

    @Override
    public Object n(Object scope, Object completion) {
        throw new UnsupportedOperationException();
    }
}
