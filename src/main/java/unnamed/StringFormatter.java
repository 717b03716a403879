package unnamed;

public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * The prefix followed by the value.
     */
    public static String format(String prefix, String value) {
        return prefix + value;
    }
}
