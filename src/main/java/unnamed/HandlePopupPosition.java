package unnamed;

/**
 * A handle popup's position.
 */
public final class HandlePopupPosition extends PopupPositionProvider {
    public HandlePopupPosition(PopupPositionProvider provider, jd3 state) {
    }
}
