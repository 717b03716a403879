package unnamed;

/**
 * An alignment inside a spacing.
 */
public final class SpacingAlignment {
    public SpacingAlignment(int variant) {
    }
}
