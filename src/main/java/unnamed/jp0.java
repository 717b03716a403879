package unnamed;

/**
 * Colours packed as Compose packs them.
 */
public final class jp0 {
    /** Color(argb). */
    public static long c(int argb) {
        return ((long) argb) << 32;
    }

    /** getColumnIndexOrThrow. */
    public static int D(DriverStatement statement, String name) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement.statement, name);
    }

    /** toArgb. */
    public static int P(long color) {
        return (int) (color >>> 32);
    }

    /** Color(argb as a long). */
    public static long d(long argb) {
        return (argb & 4294967295L) << 32;
    }
}
