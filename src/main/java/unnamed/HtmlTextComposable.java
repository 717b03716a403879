package unnamed;

/**
 * HTML text.
 */
public final class HtmlTextComposable {
    public static void HtmlText(Mapper mapper, TextSpanParams params, Mapper derivation, de0 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    /** Fails with IllegalArgumentException and the message unless the condition holds. */
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fails with IllegalStateException unless the condition holds. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException("Check failed.");
        }
    }
}
