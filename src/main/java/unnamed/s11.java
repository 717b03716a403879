package unnamed;

/**
 * A colour set.
 */
public final class s11 {
    public long t;
}
