package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * A database connection of the SQLite driver, under the member names DatabaseOperation calls.
 */
public final class DriverConnection {
    public final SQLiteConnection connection;

    public DriverConnection(SQLiteConnection connection) {
        this.connection = connection;
    }

    /** prepare. */
    public DriverStatement q0(String sql) {
        return new DriverStatement(connection.prepare(sql));
    }
}
