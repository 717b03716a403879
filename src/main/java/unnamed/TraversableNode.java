package unnamed;

/**
 * A node a tree walk can find by its key (compiled-form library internal).
 */
public interface TraversableNode extends tw0 {
    /** The key the walks match. */
    Object o();
}
