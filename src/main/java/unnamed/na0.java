/*
 * Holds the lowercase hex digit table and reads a row child's weight from its parent data.
 */
package unnamed;

/**
 * Hex digits, and a row child's weight.
 */
public final class na0 {
    public static final char[] b = "0123456789abcdef".toCharArray();

    public static RowParentData x(ChildMeasurable measurable) {
        Object data = measurable.d();
        return data instanceof RowParentData ? (RowParentData) data : null;
    }

    public static float y(RowParentData data) {
        // A child without RowParentData gets weight 0.
        return data != null ? data.a : 0.0f;
    }
}
