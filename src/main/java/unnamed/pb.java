package unnamed;

/**
 * A thumbnail's pointer handler.
 */
public final class pb implements fo1 {
    public pb(do1 onClick, boolean isStart) {
    }

    @Override
    public Object c(Object value) {
        throw new UnsupportedOperationException();
    }
}
