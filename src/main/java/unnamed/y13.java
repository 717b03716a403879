package unnamed;

/**
 * A modifier node (compiled-form library internal): its owner node (t), kind flags (v), the flags
 * of its children aggregated (w), parent (x) and child (y) in its chain, and whether it is attached (G).
 */
public class y13 {
    public y13 t;
    public int v;
    public int w;
    public y13 x;
    public y13 y;
    public boolean G;
}
