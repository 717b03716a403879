package unnamed;

/** A pair of values (Kotlin's Pair as compiled-form code builds it). */
public final class KeyValuePair {
    public final Object first;
    public final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
