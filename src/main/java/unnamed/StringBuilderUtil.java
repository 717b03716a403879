package unnamed;

public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /**
     * prefix + value + suffix.
     */
    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The element followed by other (Modifier.then). */
    public static TextSpanParams chain(ModifierElement element, TextSpanParams other) {
        return ObjectUtils.combine(element, other);
    }
}
