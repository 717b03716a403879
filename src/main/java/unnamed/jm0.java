package unnamed;

/**
 * Statement helpers.
 */
public final class jm0 {
    /** The argument as the value of a field. */
    public static Object G(String value) {
        return value;
    }

    /** The list of one value (Kotlin's listOf). */
    public static java.util.List G(Object value) {
        return java.util.Collections.singletonList(value);
    }

    /** The number of rows the connection's last statement changed. */
    public static int D(DriverConnection connection) {
        DriverStatement statement = connection.q0("SELECT changes()");
        try {
            statement.m0();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }

    /** buildList's builder. */
    public static ListBuilder v() {
        return new ListBuilder();
    }

    /** The built list. */
    public static java.util.List k(ListBuilder builder) {
        return java.util.Collections.unmodifiableList(builder);
    }
}
