package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * The layout node's factory and the setters applied to it, as Compose UI's inline Layout code
 * uses them (ComposeUiNode is published for inline code only, so it is named from Java).
 */
public final class NodeOps {
    public static final Object nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final NodeSetter setMeasurePolicy = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final Object setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Object setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** Applied on every pass: checks the node is not a deactivated one. */
    public static final Object initialize = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    public static final NodeSetter setModifier = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
    /** The same factory and setters under the names ContentLambda gives them. */
    public static final NodeFactory factory = new NodeFactory(nodeFactory);
    public static final Object setPolicy = setMeasurePolicy;
    /** Sets the locals a [LocalValues] holds. */
    public static final Object setLocals = LocalValuesSetter.of(setCompositionLocals);
    public static final NodeSetter setKeyHash = new NodeSetter(setCompositeKeyHash);
    public static final NodeSetter setLocalMap = new NodeSetter(setLocals);
    public static final NodeHook keyHashHook = new NodeHook(initialize);
    public static final Object onAttach = initialize;
    public static final NodeOps INSTANCE = new NodeOps();

    private NodeOps() {
    }
}
