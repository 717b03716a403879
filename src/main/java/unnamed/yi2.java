package unnamed;

/**
 * A modifier made by a factory.
 */
public final class yi2 implements z13 {
    public yi2(z9 factory, gj2 density, a35 config) {
    }

    @Override
    public z13 b(z13 other) {
        throw new UnsupportedOperationException();
    }
}
