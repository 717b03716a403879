/*
 * Compares strings, optionally ignoring case, and builds strings from char ranges.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class lv4 {
    public static boolean v(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static String t(char[] chars, int start, int end) {
        // end is exclusive, so (2, 5) copies three chars.
        return new String(chars, start, end - start);
    }
}
