package unnamed;

/**
 * Spaced-by arrangement.
 */
public final class SpacedByArrangement {
    /** The space, in dp. */
    public final float a;

    public SpacedByArrangement(float space, SpacingAlignment alignment) {
        this.a = space;
    }
}
