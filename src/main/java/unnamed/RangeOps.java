/*
 * toPacked unboxes any Number to a long; non-Numbers throw ClassCastException.
 */
package unnamed;

/** Packed values. */
public final class RangeOps {
    private RangeOps() {
    }

    public static long toPacked(Object value) {
        return ((Number) value).longValue();
    }
}
