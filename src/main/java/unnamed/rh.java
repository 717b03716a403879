package unnamed;

/**
 * Spaced-by arrangement.
 */
public final class rh {
    /** The space, in dp. */
    public final float a;

    public rh(float space, oh alignment) {
        this.a = space;
    }
}
