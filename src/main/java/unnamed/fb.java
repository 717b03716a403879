/*
 * Returns the value captured at construction, untouched, when the variant is 12. Every other
 * variant throws UnsupportedOperationException instead of returning.
 */
package unnamed;

/**
 * Gives a value (variant 12: a download's progress).
 */
public final class fb implements NoArgLambda {
    private final int variant;
    private final Object value;

    public fb(int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public Object b() {
        if (variant == 12) {
            return value;
        }
        throw new UnsupportedOperationException();
    }
}
