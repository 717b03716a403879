package unnamed;

/**
 * A colour scheme: primary (a), onPrimary (b), surfaceVariant (r).
 */
public final class l90 {
    public long a;
    public long b;
    public long r;
    /** onSurface. */
    public long q;
}
