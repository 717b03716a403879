package unnamed;

import androidx.compose.ui.text.TextStyle;

/**
 * A text style: the real TextStyle (style) and its colour (a).
 */
public final class ThemeTextStyle {
    public final long a;
    public final TextStyle style;

    /** A style of a colour; the background is used when its default bit (11) is clear. */
    public ThemeTextStyle(long color, long fontSize, Object fontWeight, long letterSpacing, long background, int textAlign, long lineHeight, int defaults) {
        this.a = color;
        this.style = ThemeAdapters.textStyle(color, background, (defaults & 2048) == 0);
    }

    public ThemeTextStyle(TextStyle style) {
        this.a = ThemeAdapters.colorOf(style);
        this.style = style;
    }
}
