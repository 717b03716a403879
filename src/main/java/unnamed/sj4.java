package unnamed;

public final class sj4 {
    /** viewModel(class, owner, key, factory, extras). */
    public static Object p(r60 modelClass, bj5 owner, String key, Object factory, pn0 extras, de0 composer) {
        return EpisodePageGlue.viewModel(modelClass, owner, composer);
    }
}
