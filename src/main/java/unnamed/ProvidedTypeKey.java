package unnamed;

/**
 * The key of a provided type: the type and whether it is provided into a set.
 */
public final class ProvidedTypeKey {
    private final ComponentType type;
    private final boolean set;

    public ProvidedTypeKey(ComponentType type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProvidedTypeKey && ((ProvidedTypeKey) other).type.equals(type) && ((ProvidedTypeKey) other).set == set;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (set ? 1 : 0);
    }
}
