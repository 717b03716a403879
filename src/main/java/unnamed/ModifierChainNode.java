package unnamed;

/**
 * A modifier node (compiled-form library internal): its owner node (t), kind flags (v), the flags
 * of its children aggregated (w), parent (x) and child (y) in its chain, and whether it is attached (G).
 */
public class ModifierChainNode {
    public ModifierChainNode t;
    public int v;
    public int w;
    public ModifierChainNode x;
    public ModifierChainNode y;
    public boolean G;
}
