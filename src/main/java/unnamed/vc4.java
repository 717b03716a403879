package unnamed;

/**
 * The node updater under compiled-form names.
 */
public final class vc4 {
    /** Updater.set. */
    public static void h(ComposerAdapter composer, Object setter, Object value) {
        NodeUpdater.set(composer, setter, value instanceof NodeLocalMap ? ((NodeLocalMap) value).a : value);
    }

    /** Updater.set of the compound key hash. */
    public static void d(ComposerAdapter composer, int hash, Object setter) {
        NodeUpdater.setCompositeKeyHash(composer, hash, setter);
    }

    /** Updater.update (the node's init). */
    public static void f(ComposerAdapter composer, Object block) {
        NodeUpdater.update(composer, block);
    }
}
