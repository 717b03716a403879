package unnamed;

import j$.util.stream.IntStream;

public final class CharSequences {
    public static IntStream codePoints(CharSequence text) {
        return IntStream.wrap(text.codePoints());
    }

    public static IntStream chars(CharSequence text) {
        return IntStream.wrap(text.chars());
    }
}
