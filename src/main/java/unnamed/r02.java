package unnamed;

public final class r02 {
    /** Icon. */
    public static void a(ti3 image, String description, z13 modifier, long tint, de0 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
