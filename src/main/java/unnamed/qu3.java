package unnamed;

/**
 * Popup properties.
 */
public final class qu3 {
    public qu3(boolean focusable, xd4 secure, boolean clip) {
    }
}
