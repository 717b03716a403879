/*
 * Passes each value to r74.J and returns the same object; the constructor only forwards its two
 * arguments to BaseTransform.
 */
package unnamed;

public final class NonNullTransform extends BaseTransform {
    @Override
    public final Object transform(Object obj) {
        r74.J(obj);
        return obj;
    }

    public NonNullTransform(ContinuationAdapter continuation, CoroutineContextLookup coroutineContext) {
        super(continuation, coroutineContext);
    }
}
