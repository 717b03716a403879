package unnamed;

/**
 * The changelog sheet's items; the body is not in the tree.
 */
public final class ChangelogItems implements to1 {
    public ChangelogItems(int variant, String[] items) {
    }

    @Override
    public Object n(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
