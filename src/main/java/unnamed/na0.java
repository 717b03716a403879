package unnamed;

/**
 * Hex digits, and a row child's weight.
 */
public final class na0 {
    public static final char[] b = "0123456789abcdef".toCharArray();

    public static p84 x(ChildMeasurable measurable) {
        Object data = measurable.d();
        return data instanceof p84 ? (p84) data : null;
    }

    public static float y(p84 data) {
        return data != null ? data.a : 0.0f;
    }
}
