package unnamed;

/**
 * An optional value.
 */
public abstract class bh3 {
    /** The value. */
    public abstract Object a();

    /** Whether a value is present. */
    public abstract boolean b();
}
