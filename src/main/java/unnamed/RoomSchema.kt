package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

/**
 * One column as an entity declares it: SQL type, NOT NULL, and its place in the primary key
 * (0 when it is not part of it).
 */
internal fun entityColumn(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int): Pair<String, TableInfo.Column> =
    name to TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)

/**
 * Compares the table found on disk with the one the entity expects; null when they match.
 */
internal fun checkTable(
    connection: SQLiteConnection,
    table: String,
    entity: String,
    vararg columns: Pair<String, TableInfo.Column>
): RoomOpenDelegate.ValidationResult? {
    val expected = TableInfo(table, mapOf(*columns), emptySet(), emptySet())
    val found = TableInfo.read(connection, table)
    if (expected == found) return null
    return RoomOpenDelegate.ValidationResult(
        false,
        "$table($entity).\n Expected:\n$expected\n Found:\n$found"
    )
}
