package unnamed;

/**
 * Applies a value builder.
 */
public final class og4 {
    /** Applies the builder with the given mode. */
    public static void c(ValueBuilder builder, int mode) {
        throw new UnsupportedOperationException();
    }
}
