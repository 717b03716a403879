package unnamed;

/**
 * An engine configuration.
 */
public final class rd3 {
    public jp2 a;
    public int c;
}
