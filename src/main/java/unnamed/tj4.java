package unnamed;

public final class tj4 {
    /** A box with no content. */
    public static void a(ComposerAdapter composer, ChainModifier modifier) {
        throw new UnsupportedOperationException();
    }
}
