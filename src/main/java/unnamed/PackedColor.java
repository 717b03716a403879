/*
 * Holds one colour as a long, fixed once the constructor sets a.
 */
package unnamed;

/**
 * A colour value.
 */
public final class PackedColor {
    /** Transparent. */
    public static final long b = 0L;
    public final long a;

    public PackedColor(long color) {
        this.a = color;
    }
}
