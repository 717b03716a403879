/*
 * The single empty OptionalValue: a() throws IllegalStateException where a value would be
 * returned, and b() reports false, so b() must be checked before a() is called.
 */
package unnamed;

/**
 * The empty optional.
 */
public final class AbsentOptional extends OptionalValue {
    public static final AbsentOptional ABSENT = new AbsentOptional();

    private AbsentOptional() {
    }

    @Override
    public Object a() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public boolean b() {
        return false;
    }
}
