package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * The layout node's factory and the setters applied to it, as Compose UI's inline Layout code
 * uses them (ComposeUiNode is published for inline code only, so it is named from Java).
 */
public final class NodeOps {
    public static final Object nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final Object setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Object setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Object setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** Applied on every pass: checks the node is not a deactivated one. */
    public static final Object initialize = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    public static final Object setModifier = ComposeUiNode.Companion.getSetModifier();

    private NodeOps() {
    }
}
