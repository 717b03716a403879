package unnamed;

import kotlin.text.StringsKt;

public final class ev4 {
    /** Whether the text is empty or only whitespace. */
    public static boolean P(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
