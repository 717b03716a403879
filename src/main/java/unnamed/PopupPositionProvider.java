package unnamed;

/**
 * A popup position provider.
 */
public abstract class PopupPositionProvider {
}
