package unnamed;

public final class sj4 {
    /** viewModel(class, owner, key, factory, extras). */
    public static Object p(KClassRef modelClass, bj5 owner, String key, Object factory, pn0 extras, ComposerAdapter composer) {
        return EpisodePageGlue.viewModel(modelClass, owner, composer);
    }
}
