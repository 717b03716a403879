package unnamed;

/** A source trace's entries. */
public final class SourceTrace {
    public final java.util.List entries;

    public SourceTrace(java.util.List entries) {
        this.entries = entries;
    }
}
