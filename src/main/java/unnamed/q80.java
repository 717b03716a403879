package unnamed;

/**
 * The job key.
 */
public final class q80 {
    public static final Object I = new Object();
}
