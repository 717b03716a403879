package unnamed;

public final class StringOps {
    /** The text without its last count characters (empty when it has fewer). */
    public static String dropLast(int count, String text) {
        return text.substring(0, Math.max(0, text.length() - count));
    }

    private StringOps() {
    }
}
