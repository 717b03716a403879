package unnamed;

/**
 * The colour scheme local.
 */
public final class n90 {
    public static final du4 a = null;
}
