/*
 * A present optional: a() returns the value given to the constructor, and b() always answers true.
 */
package unnamed;

/**
 * An optional holding a value.
 */
public final class PresentOptional extends OptionalValue {
    private final Object value;

    public PresentOptional(Object value) {
        this.value = value;
    }

    @Override
    public Object a() {
        return value;
    }

    @Override
    public boolean b() {
        return true;
    }
}
