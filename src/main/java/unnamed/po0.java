package unnamed;

/**
 * The key of a provided type: the type and whether it is provided into a set.
 */
public final class po0 {
    private final a04 type;
    private final boolean set;

    public po0(a04 type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof po0 && ((po0) other).type.equals(type) && ((po0) other).set == set;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (set ? 1 : 0);
    }
}
