/*
 * Constructed with a focus flag, an xd4 value and a clip flag.
 */
package unnamed;

/**
 * Popup properties.
 */
public final class PopupOptions {
    public PopupOptions(boolean focusable, xd4 secure, boolean clip) {
    }
}
