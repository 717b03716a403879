package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/**
 * The typography local: Material 3's (published for its own code, so named from Java), read as an ThemeTypography.
 */
public final class za5 {
    public static final CompositionLocalAdapter a = new CompositionLocalAdapter(TypographyKt.getLocalTypography(), value -> value, value -> ThemeAdapters.typography((Typography) value));
}
