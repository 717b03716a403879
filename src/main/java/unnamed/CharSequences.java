/*
 * Static pass-throughs to CharSequence streams: codePoints joins surrogate pairs into one value,
 * while chars yields each UTF-16 unit.
 */
package unnamed;

import java.util.stream.IntStream;

public final class CharSequences {
    public static IntStream codePoints(CharSequence text) {
        return text.codePoints();
    }

    public static IntStream chars(CharSequence text) {
        return text.chars();
    }
}
