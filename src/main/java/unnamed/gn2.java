package unnamed;

public final class gn2 {
    /** LocalViewModelStoreOwner.current. */
    public static bj5 a(ComposerAdapter composer) {
        return EpisodePageGlue.owner(composer);
    }
}
