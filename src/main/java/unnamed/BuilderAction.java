package unnamed;

/** Fills a descriptor builder for a serializer. */
public final class BuilderAction {
    public final int kind;
    public final PolySerializer serializer;

    public BuilderAction(int kind, PolySerializer serializer) {
        this.kind = kind;
        this.serializer = serializer;
    }
}
