package unnamed;

import java.util.Objects;

/**
 * Equality and node helpers.
 */
public final class d82 {
    public static boolean n(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** A clickable surface holding content. */
    public static void c(String label, do1 onClick, z13 modifier, long color, Object content, de0 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }

    /** The layout node of a modifier node. */
    public static cn0 m0(Object node) {
        throw new UnsupportedOperationException();
    }

    /** A canvas drawing into the bitmap. */
    public static s6 a(s9 bitmap) {
        throw new UnsupportedOperationException();
    }
}
