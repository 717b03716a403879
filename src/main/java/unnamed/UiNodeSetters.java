/*
 * Exposes six layout-node operations as static final fields, each a NodeFactory, NodeUpdater or
 * NodeAction wrapping the matching NodeOps value. All six are created once, when the class
 * initialises. Each getter returns its field's instance, so code that reads the field and code
 * that calls the getter share one object.
 */
package unnamed;

/**
 * The layout node's factory and setters under the names Java layout code reads them, as fields
 * and through getters; each holds the runtime's own (see [NodeOps]).
 */
public final class UiNodeSetters {
    public static final NodeFactory constructor = new NodeFactory(NodeOps.nodeFactory);
    public static final NodeUpdater setMeasurePolicy = new NodeUpdater(NodeOps.setMeasurePolicy);
    public static final NodeUpdater setResolvedCompositionLocals = new NodeUpdater(NodeOps.setCompositionLocals);
    public static final NodeUpdater setCompositeKeyHash = new NodeUpdater(NodeOps.setCompositeKeyHash);
    /**
     * Built from NodeOps.initialize.
     */
    public static final NodeAction applyOnDeactivatedNodeAssertion = new NodeAction(NodeOps.initialize);
    public static final NodeUpdater setModifier = new NodeUpdater(NodeOps.setModifier);

    public static NodeFactory getConstructor() {
        return constructor;
    }

    public static NodeUpdater getSetMeasurePolicy() {
        return setMeasurePolicy;
    }

    public static NodeUpdater getSetResolvedCompositionLocals() {
        return setResolvedCompositionLocals;
    }

    public static NodeUpdater getSetCompositeKeyHash() {
        return setCompositeKeyHash;
    }

    public static NodeAction getApplyOnDeactivatedNodeAssertion() {
        return applyOnDeactivatedNodeAssertion;
    }

    public static NodeUpdater getSetModifier() {
        return setModifier;
    }

    /**
     * The private constructor stops callers from making instances, since every member is static.
     */
    private UiNodeSetters() {
    }
}
