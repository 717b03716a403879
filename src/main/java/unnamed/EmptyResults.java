package unnamed;

/** No search results. */
public final class EmptyResults {
    public static final EmptyResults INSTANCE = new EmptyResults();

    private EmptyResults() {
    }
}
