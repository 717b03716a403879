package unnamed;

public final class tj4 {
    /** A box with no content. */
    public static void a(de0 composer, z13 modifier) {
        throw new UnsupportedOperationException();
    }
}
