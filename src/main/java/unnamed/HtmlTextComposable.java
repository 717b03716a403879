package unnamed;

/**
 * HTML text.
 */
public final class HtmlTextComposable {
    public static void HtmlText(Mapper mapper, TextSpanParams params, Mapper derivation, de0 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
