/*
 * Joins strings for Java callers. concat appends the second and third strings to the given builder
 * and returns its whole text.
 */
package unnamed;

public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * The prefix followed by the value.
     */
    public static String concat(StringBuilder builder, String second, String third) {
        // The builder is changed in place, so anything already in it comes first in the result.
        return builder.append(second).append(third).toString();
    }

    public static String format(String prefix, String value) {
        // A null value gives the text "null" after the prefix.
        return prefix + value;
    }
}
