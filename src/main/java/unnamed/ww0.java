package unnamed;

/**
 * A modifier node that hands its work to delegate nodes: I is the first, linked on by y.
 */
public class ww0 extends ModifierChainNode {
    public ModifierChainNode I;
}
