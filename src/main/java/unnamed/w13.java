package unnamed;

/**
 * The empty modifier.
 */
public final class w13 implements z13 {
    public static final w13 t = new w13();

    @Override
    public z13 b(z13 other) {
        return other;
    }
}
