/*
 * Throws IllegalStateException with the given message on every call, so b never returns normally.
 */
package unnamed;

public final class z42 {
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
