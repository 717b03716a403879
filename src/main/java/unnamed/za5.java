package unnamed;

/**
 * The typography local.
 */
public final class za5 {
    public static final du4 a = null;
}
