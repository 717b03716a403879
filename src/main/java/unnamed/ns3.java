package unnamed;

/**
 * ListSection's items (variant 1): the episode's notes, text and links (EpisodePageGlue.notes).
 */
public final class ns3 implements to1 {
    private final Object[] args;

    public ns3(Object... args) {
        this.args = args;
    }

    @Override
    public Object n(Object composer, Object changed) {
        EpisodePageGlue.notes((de0) composer, (java.util.List) args[0], (k45) args[1], (java.util.List) args[2], (k45) args[3], (k45) args[4]);
        return tc5.a;
    }
}
