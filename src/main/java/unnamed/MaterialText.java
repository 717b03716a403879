package unnamed;

public final class MaterialText {
    /** Text in the given style; the other arguments are defaulted by every caller (defaults 131068). */
    public static void b(String text, ChainModifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, ThemeTextStyle style, ComposerAdapter composer, int changed, int changed1, int defaults) {
        ThemeAdapters.text(text, modifier, style, composer);
    }
}
