package unnamed;

/**
 * A completion handler.
 */
public final class u00 {
    public u00(int variant, Object value) {
    }
}
