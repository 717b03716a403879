package unnamed;

/**
 * An optional value.
 */
public abstract class OptionalValue {
    /** The value. */
    public abstract Object a();

    /** Whether a value is present. */
    public abstract boolean b();
}
