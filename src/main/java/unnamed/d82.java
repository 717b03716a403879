package unnamed;

import java.util.Objects;

/**
 * Equality and node helpers.
 */
public final class d82 {
    public static boolean n(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** A clickable surface holding content. */
    public static void c(String label, NoArgLambda onClick, ChainModifier modifier, long color, Object content, ComposerAdapter composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }

    /** The layout node of a modifier node. */
    public static LayoutNodeRef m0(Object node) {
        throw new UnsupportedOperationException();
    }

    /** Pushes the head node of each child layout node of node's layout node, the last child first. */
    public static void j(NodeVector stack, ModifierChainNode node) {
        java.util.List<LayoutNodeRef> children = m0(node).children;
        for (int i = children.size() - 1; i >= 0; i--) {
            stack.b(children.get(i).Z.g);
        }
    }

    /** Takes the last node off the stack, or null when there is none. */
    public static ModifierChainNode k(NodeVector stack) {
        return stack == null || stack.v == 0 ? null : (ModifierChainNode) stack.l(stack.v - 1);
    }

    /** A canvas drawing into the bitmap. */
    public static BitmapCanvas a(BitmapImage bitmap) {
        throw new UnsupportedOperationException();
    }

    /** The continuation as its dispatcher intercepts it. */
    @SuppressWarnings("unchecked")
    public static kotlin.coroutines.Continuation<Object> T(kotlin.coroutines.Continuation<?> continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted((kotlin.coroutines.Continuation<Object>) continuation);
    }
}
