package unnamed;

public final class s35 {
    /** Text. */
    public static void b(String text, z13 modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, k45 style, de0 composer, int changed, int changed1, int defaults) {
        throw new UnsupportedOperationException();
    }
}
