package unnamed;

/**
 * Statement helpers.
 */
public final class jm0 {
    /** The argument as the value of a field. */
    public static Object G(String value) {
        return value;
    }

    /** The number of rows the connection's last statement changed. */
    public static int D(f94 connection) {
        k94 statement = connection.q0("SELECT changes()");
        try {
            statement.m0();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
