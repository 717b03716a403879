/*
 * Gets a view model by passing only the class, owner and composer on to EpisodePageGlue.viewModel.
 */
package unnamed;

public final class sj4 {
    /** viewModel(class, owner, key, factory, extras). */
    public static Object p(KClassRef modelClass, ModelStoreOwner owner, String key, Object factory, ModelCreationExtras extras, ComposerAdapter composer) {
        return EpisodePageGlue.viewModel(modelClass, owner, composer);
    }
}
