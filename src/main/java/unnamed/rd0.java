package unnamed;

/**
 * The layout node's factory (b) and setters: modifier (d), locals (e), measure policy (f), key hash (g), init (h).
 */
public final class rd0 {
    public static final LayoutNodeFactory b = new LayoutNodeFactory(NodeOps.nodeFactory);
    public static final Object d = NodeOps.setModifier;
    public static final Object e = NodeOps.setCompositionLocals;
    public static final Object f = NodeOps.setMeasurePolicy;
    public static final Object g = NodeOps.setCompositeKeyHash;
    public static final Object h = NodeOps.initialize;
}
