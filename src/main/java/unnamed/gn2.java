package unnamed;

public final class gn2 {
    /** LocalViewModelStoreOwner.current. */
    public static bj5 a(de0 composer) {
        return EpisodePageGlue.owner(composer);
    }
}
