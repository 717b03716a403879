/*
 * Concatenates the prefix, the value in decimal and the suffix into a new StringBuilder; for
 * example, (5, "id=", ";") gives "id=5;".
 */
package unnamed;

public final class ip3 {
    public static StringBuilder o(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
