package unnamed;

/**
 * Modifier and input helpers.
 */
public final class ot5 {
    /** Whether the view is in touch mode. */
    public static boolean S(de0 composer) {
        return EpisodePageGlue.touchMode(composer);
    }

    /** materializeModifier. */
    public static z13 G(de0 composer, z13 modifier) {
        return new ModifierOf(ComposedModifiers.materialize(composer, modifier));
    }

    /** A modifier with a pointer handler. */
    public static z13 l(z13 modifier, Object handler) {
        throw new UnsupportedOperationException();
    }
}
