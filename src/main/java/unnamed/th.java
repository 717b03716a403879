package unnamed;

/**
 * Arrangements: start (a), top (c).
 */
public final class th {
    public static final Object a = null;
    public static final Object c = null;
}
