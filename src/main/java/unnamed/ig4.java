package unnamed;

/**
 * Work state conversions.
 */
public final class ig4 {
    /** The work state stored as an int. */
    public static fn5 o(int value) {
        if (value < 0 || value >= fn5.values().length) {
            throw new IllegalArgumentException("Could not convert " + value + " to State");
        }
        return fn5.values()[value];
    }
}
