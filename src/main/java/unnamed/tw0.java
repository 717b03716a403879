package unnamed;

/**
 * A node that can be delegated to (compiled-form library internal); such nodes are modifier nodes.
 */
public interface tw0 {
}
