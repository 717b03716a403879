/*
 * Stores a variant number in a, and n throws UnsupportedOperationException for every variant.
 */
package unnamed;

/**
 * Composable content, by variant.
 */
public final class sc0 implements TwoArgLambda {
    public final int a;

    public sc0(int variant) {
        this.a = variant;
    }

    @Override
    public Object n(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
