package unnamed;

/**
 * The layout node's factory (b) and setters: modifier (d), locals (e), measure policy (f), key hash (g), init (h).
 */
public final class rd0 {
    public static final ze0 b = null;
    public static final Object d = null;
    public static final Object e = null;
    public static final Object f = null;
    public static final Object g = null;
    public static final Object h = null;
}
