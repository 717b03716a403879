package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Brings podcast_db from version 2 to 3: creates the sponsors and subscription_settings tables
 * where they are not there yet; subscriptions is kept as it is.
 */
class AppDatabaseMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(AppDatabaseOpenDelegate.CREATE_SPONSORS)
        connection.execSQL(AppDatabaseOpenDelegate.CREATE_SUBSCRIPTION_SETTINGS)
    }
}
