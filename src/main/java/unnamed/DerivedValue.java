package unnamed;

/** A value derived from state. */
public abstract class DerivedValue {
    public abstract Object getValue();
}
