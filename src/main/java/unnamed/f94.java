package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * A database connection of the SQLite driver, under the member names DatabaseOperation calls.
 */
public final class f94 {
    public final SQLiteConnection connection;

    public f94(SQLiteConnection connection) {
        this.connection = connection;
    }

    /** prepare. */
    public k94 q0(String sql) {
        return new k94(connection.prepare(sql));
    }
}
