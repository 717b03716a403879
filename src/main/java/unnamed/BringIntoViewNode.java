package unnamed;

/** A bring-into-view node (compiled-form library internal). */
public abstract class BringIntoViewNode {
    public long N;
    public ts2 L;
    public boolean M;
    public NoArgLambda K;

    public abstract long F0(BoundsRect bounds, long size, long offset);

    /** Whether bounds are visible in the node's viewport. */
    public abstract boolean visible(BoundsRect bounds, long a, long b, int mask);

    /** The scroll delta that brings the container into view. */
    public abstract long delta(ContainerSize container, long offset);

    public static boolean D0(BringIntoViewNode node, BoundsRect bounds, long a, long b, int mask) {
        return node.visible(bounds, a, b, mask);
    }

    public static long C0(BringIntoViewNode node, ContainerSize container, long offset) {
        return node.delta(container, offset);
    }
}
