package unnamed;

/**
 * A click handler.
 */
public class ij0 {
    /** Whether a click is pending. */
    public Object f;
}
