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
}
