package unnamed;

/**
 * Modifier and input helpers.
 */
public final class ot5 {
    /** Whether the view is in touch mode. */
    public static boolean S(ComposerAdapter composer) {
        return EpisodePageGlue.touchMode(composer);
    }

    /** materializeModifier. */
    public static ChainModifier G(ComposerAdapter composer, ChainModifier modifier) {
        return new ModifierOf(ComposedModifiers.materialize(composer, modifier));
    }

    /** A modifier with a pointer handler. */
    public static ChainModifier l(ChainModifier modifier, Object handler) {
        throw new UnsupportedOperationException();
    }
}
