/*
 * Hands a prefix check to Kotlin's String.startsWith, which can ignore letter case when asked.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class TextReplaceKt {
    private TextReplaceKt() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
