package unnamed;

/** A bring-into-view node (compiled-form library internal). */
public abstract class hi0 {
    public long N;
    public ts2 L;
    public boolean M;
    public do1 K;

    public abstract long F0(z24 bounds, long size, long offset);

    /** Whether bounds are visible in the node's viewport. */
    public abstract boolean visible(z24 bounds, long a, long b, int mask);

    /** The scroll delta that brings the container into view. */
    public abstract long delta(gx container, long offset);

    public static boolean D0(hi0 node, z24 bounds, long a, long b, int mask) {
        return node.visible(bounds, a, b, mask);
    }

    public static long C0(hi0 node, gx container, long offset) {
        return node.delta(container, offset);
    }
}
