/*
 * Maps Kotlin null to SQL NULL when binding parameters, and SQL NULL back to Kotlin null when
 * reading columns.
 */
package unnamed

import androidx.sqlite.SQLiteStatement

// Null-aware reads and binds shared by the DAO implementations.

internal fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
    // A null value binds NULL. Any other string is bound as text at the same 1-based index.
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
}

internal fun bindNullable(statement: SQLiteStatement, index: Int, value: Long?) {
    if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
}

/**
 * isNull is checked first, so a NULL column reads as Kotlin null rather than as whatever the
 * getter returns for NULL.
 */
internal fun textOrNull(statement: SQLiteStatement, column: Int): String? =
    if (statement.isNull(column)) null else statement.getText(column)

internal fun longOrNull(statement: SQLiteStatement, column: Int): Long? =
    if (statement.isNull(column)) null else statement.getLong(column)
