package unnamed;

/**
 * A horizontal alignment.
 */
public class wt extends PopupPositionProvider {
}
