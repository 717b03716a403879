package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Layout direction from a podcast's language.
 */
public final class yd2 {
    /** Languages written right to left. */
    public static final Set a = new HashSet(Arrays.asList("ar", "arc", "dv", "fa", "ha", "he", "iw", "ji", "khw", "ks", "ku", "ps", "sd", "ur", "yi"));

    /** The layout direction of a language tag (its primary subtag); left to right when unknown. */
    public static fe2 a(String language) {
        if (language == null) {
            return fe2.Ltr;
        }
        String primary = language.trim().toLowerCase(Locale.ROOT).split("[-_]")[0];
        return a.contains(primary) ? fe2.Rtl : fe2.Ltr;
    }
}
