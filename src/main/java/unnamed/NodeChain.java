package unnamed;

/**
 * A layout node's chain of modifier nodes: its outer coordinator (d), tail (f) and head (g).
 */
public class NodeChain {
    public Object d;
    public ModifierChainNode f;
    public ModifierChainNode g;
}
