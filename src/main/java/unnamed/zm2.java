package unnamed;

/**
 * A colour local.
 */
public final class zm2 {
    public static final du4 a = null;
}
