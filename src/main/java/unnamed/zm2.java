package unnamed;

/**
 * A colour local.
 */
public final class zm2 {
    public static final CompositionLocalAdapter a = null;
}
