package unnamed;

/**
 * Throws the failure a check reports.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * Throws IllegalArgumentException with the message followed by the value.
     */
    public static void fail(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** Throws IllegalArgumentException with the message. */
    public static void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
