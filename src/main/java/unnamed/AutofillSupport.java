package unnamed;

public final class AutofillSupport {
    /** Filling a text node is not supported. */
    public static void reportUnsupportedFill() {
        throw new UnsupportedOperationException("b/138604541: Add onFill() callback for text");
    }

    private AutofillSupport() {
    }
}
