package unnamed;

/**
 * An alignment inside a spacing.
 */
public final class oh {
    public oh(int variant) {
    }
}
