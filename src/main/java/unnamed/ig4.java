package unnamed;

/**
 * Work state conversions; as a class, the outcome of applying a snapshot (NoOpSnapshotObserver is
 * its success).
 */
public abstract class ig4 {
    /** Checks the outcome. */
    public abstract void f();

    /** The work state stored as an int. */
    public static fn5 o(int value) {
        if (value < 0 || value >= fn5.values().length) {
            throw new IllegalArgumentException("Could not convert " + value + " to State");
        }
        return fn5.values()[value];
    }
}
