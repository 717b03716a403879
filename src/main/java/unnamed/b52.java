package unnamed;

/**
 * Failure helpers.
 */
public final class b52 {
    private b52() {
    }

    /** Fails with IllegalStateException. */
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
