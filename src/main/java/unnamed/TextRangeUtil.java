/*
 * Compares two packed text ranges by their raw long values.
 */
package unnamed;

/** Packed text ranges. */
public final class TextRangeUtil {
    private TextRangeUtil() {
    }

    public static boolean sameRange(long first, long second) {
        return first == second;
    }
}
