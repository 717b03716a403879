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
    public static void c(String label, do1 onClick, z13 modifier, long color, Object content, de0 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }

    /** The layout node of a modifier node. */
    public static we2 m0(Object node) {
        throw new UnsupportedOperationException();
    }

    /** Pushes the head node of each child layout node of node's layout node, the last child first. */
    public static void j(f63 stack, y13 node) {
        java.util.List<we2> children = m0(node).children;
        for (int i = children.size() - 1; i >= 0; i--) {
            stack.b(children.get(i).Z.g);
        }
    }

    /** Takes the last node off the stack, or null when there is none. */
    public static y13 k(f63 stack) {
        return stack == null || stack.v == 0 ? null : (y13) stack.l(stack.v - 1);
    }

    /** A canvas drawing into the bitmap. */
    public static s6 a(s9 bitmap) {
        throw new UnsupportedOperationException();
    }

    /** The continuation as its dispatcher intercepts it. */
    @SuppressWarnings("unchecked")
    public static kotlin.coroutines.Continuation<Object> T(kotlin.coroutines.Continuation<?> continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted((kotlin.coroutines.Continuation<Object>) continuation);
    }
}
