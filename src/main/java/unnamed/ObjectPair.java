/*
 * Pair of two nullable objects with field-wise equality and an order-independent hash.
 */
package unnamed;

import java.util.Objects;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ObjectPair)) {
            return false;
        }
        ObjectPair pair = (ObjectPair) other;
        // Objects.equals lets a null field match only another null field.
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        int firstHash = first == null ? 0 : first.hashCode();
        Object second = this.second;
        int secondHash = second == null ? 0 : second.hashCode();
        // With XOR, (a, b) and (b, a) hash alike even though they are not equal, and a pair of two
        // equal values hashes to 0; a null field counts as 0.
        return firstHash ^ secondHash;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
