/*
 * Gets the composer's view-model store owner by delegating to EpisodePageGlue.owner.
 */
package unnamed;

public final class gn2 {
    /** LocalViewModelStoreOwner.current. */
    public static ModelStoreOwner a(ComposerAdapter composer) {
        return EpisodePageGlue.owner(composer);
    }
}
