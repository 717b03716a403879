package unnamed;

/** A line list (compiled-form library internal): t its first line. */
public abstract class np4 {
    public int t;

    public abstract void a(int offset);

    public abstract int c(e6 anchor);

    /** The lines before key, from line first on. */
    public abstract java.util.List lines(Object key, int first, Object anchor);
}
