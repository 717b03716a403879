/*
 * Throws IllegalStateException with the given message; fail never returns normally.
 */
package unnamed;

/** Failed checks. */
public final class Guard {
    private Guard() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
