package unnamed;

/**
 * The node that ends a layout node's chain.
 */
public class sz4 extends ModifierChainNode {
}
