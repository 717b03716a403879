/*
 * Passes its five captured arguments, in order, to EpisodePageGlue.notes with the composer n
 * receives. args[0] and args[2] must be lists, and the other three must be ThemeTextStyle values,
 * or the casts throw ClassCastException.
 */
package unnamed;

/**
 * ListSection's items (variant 1): the episode's notes, text and links (EpisodePageGlue.notes).
 */
public final class ns3 implements TwoArgLambda {
    private final Object[] args;

    public ns3(Object... args) {
        this.args = args;
    }

    @Override
    public Object n(Object composer, Object changed) {
        EpisodePageGlue.notes((ComposerAdapter) composer, (java.util.List) args[0], (ThemeTextStyle) args[1], (java.util.List) args[2], (ThemeTextStyle) args[3], (ThemeTextStyle) args[4]);
        return UnitResult.a;
    }
}
