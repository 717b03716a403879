package unnamed;

/**
 * Failure helpers.
 */
public final class FailureHelpers {
    private FailureHelpers() {
    }

    /** Fails with IllegalStateException. */
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
