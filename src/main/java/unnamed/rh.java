package unnamed;

/**
 * Spaced-by arrangement.
 */
public final class rh {
    public rh(float space, oh alignment) {
    }
}
