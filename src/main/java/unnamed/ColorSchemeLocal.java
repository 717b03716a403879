package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/**
 * The colour scheme local: Material 3's (published for its own code, so named from Java), read as an SchemeColors.
 */
public final class ColorSchemeLocal {
    public static final CompositionLocalAdapter a = new CompositionLocalAdapter(ColorSchemeKt.getLocalColorScheme(), value -> value, value -> ThemeAdapters.colors((ColorScheme) value));
}
