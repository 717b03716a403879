package unnamed;

/**
 * A click handler.
 */
public class ClickHandler {
    /** Whether a click is pending. */
    public Object f;

    /** Runs the pending click (compiled-form library internal whose body is not in the tree). */
    public void e() {
        throw new UnsupportedOperationException("ClickHandler.e");
    }
}
