/*
 * Each static helper throws at once and never returns; its message is joined from the given parts
 * by string concatenation, so a null part appears as the text null.
 */
package unnamed;

/**
 * Throws with a message built from its parts.
 */
public final class ExceptionThrowers {
    public static void n(String message, Class cls, Throwable cause) {
        throw new RuntimeException(message + cls, cause);
    }

    public static void u(String message) {
        throw new IllegalStateException(message);
    }

    public static void v(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
