package unnamed;

/**
 * Thrown when the component graph has a cycle.
 */
public final class yx0 extends RuntimeException {
    public yx0(String message, int kind) {
        super(message);
    }
}
