package unnamed;

/**
 * A measured child.
 */
public abstract class ChildPlaceable {
}
