/*
 * Small static helpers: null-safe equality and linear interpolation between two floats.
 */
package unnamed;

/** Common functions as the files call them. */
public final class CommonOps {
    private CommonOps() {
    }

    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    /**
     * Fraction 0 gives start and 1 gives stop; lerp(10, 20, 0.25) is 10 + 10 × 0.25 = 12.5, and
     * fractions outside 0..1 extrapolate.
     */
    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    public static RequiredNode requireNode(Object node) {
        throw new UnsupportedOperationException("not in the build");
    }
}
