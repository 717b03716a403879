package unnamed;

/**
 * The empty creation extras.
 */
public final class nn0 {
    public static final pn0 b = new pn0();
}
