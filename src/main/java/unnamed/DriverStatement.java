/*
 * Wraps an androidx.sqlite statement and forwards each call to it. K adds null handling, binding
 * SQL NULL for a null string instead of passing the null to bindText.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * A prepared statement of the SQLite driver, under the member names DatabaseOperation calls.
 */
public final class DriverStatement {
    public final SQLiteStatement statement;

    public DriverStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindText; null binds NULL. */
    public void K(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /** step. */
    public boolean m0() {
        // True while a result row is available; false once the statement has finished.
        return statement.step();
    }

    /** getText. */
    public String c0(int index) {
        return statement.getText(index);
    }

    public long getLong(int index) {
        return statement.getLong(index);
    }

    public boolean isNull(int index) {
        return statement.isNull(index);
    }

    public byte[] getBlob(int index) {
        return statement.getBlob(index);
    }

    /**
     * Releases the wrapped statement; it must not be used after this.
     */
    public void close() {
        statement.close();
    }
}
