package unnamed;

/**
 * A colour value.
 */
public final class z80 {
    /** Transparent. */
    public static final long b = 0L;
    public final long a;

    public z80(long color) {
        this.a = color;
    }
}
