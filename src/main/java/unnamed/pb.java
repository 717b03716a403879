/*
 * Keeps none of its constructor arguments, and c throws UnsupportedOperationException for any
 * value.
 */
package unnamed;

/**
 * A thumbnail's pointer handler.
 */
public final class pb implements UnaryFunction {
    public pb(NoArgLambda onClick, boolean isStart) {
    }

    @Override
    public Object c(Object value) {
        throw new UnsupportedOperationException();
    }
}
