/*
 * Creates, drops and validates the three tables of podcast_db for Room at schema version 3.
 * subscriptions and sponsors are built from one column list, FEED_COLUMNS, and are checked against
 * one list from feedColumns(), so the two tables must stay identical. subscription_settings has
 * its own columns. The CREATE statements sit in the companion, where AppDatabaseMigration also
 * runs two of them. onOpen hands each opened connection to the database's invalidation tracker.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Schema of podcast_db, version 3. The identity hash is stored in room_master_table when the
 * tables are created and checked by Room on every open.
 */
class AppDatabaseOpenDelegate(private val database: BaseRoomDatabase) :
    RoomOpenDelegate(3, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        // CREATE TABLE IF NOT EXISTS leaves a table that is already there untouched, which also
        // lets the migration run the sponsors and settings statements on an older database.
        connection.execSQL(CREATE_SUBSCRIPTIONS)
        connection.execSQL(CREATE_SPONSORS)
        connection.execSQL(CREATE_SUBSCRIPTION_SETTINGS)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash goes into one fixed row, and INSERT OR REPLACE overwrites that row rather than
        // adding a second one if creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * Drops only the three data tables and leaves room_master_table in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `subscriptions`")
        connection.execSQL("DROP TABLE IF EXISTS `sponsors`")
        connection.execSQL("DROP TABLE IF EXISTS `subscription_settings`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Sets up Room's invalidation tracker on the opened connection; the database's observable
     * queries rely on this to learn that a table changed.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    /**
     * Runs before each migration and removes any FTS sync triggers found on the connection.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // A non-null result from any checkTable ends the chain and is returned as it is. A passing
        // result is built only when all three tables give null.
        return checkTable(connection, "subscriptions", "com.client.podlp.data.db.Subscription", *feedColumns())
            ?: checkTable(connection, "sponsors", "com.client.podlp.data.db.Sponsor", *feedColumns())
            ?: checkTable(
                connection, "subscription_settings", "com.client.podlp.data.db.SubscriptionSettings",
                entityColumn("feedUrl", "TEXT", true, 1),
                entityColumn("selectedSeason", "INTEGER", false, 0)
            )
            ?: ValidationResult(true, null)
    }

    /** subscriptions and sponsors have the same columns. */
    private fun feedColumns() = arrayOf(
        entityColumn("feedUrl", "TEXT", true, 1),
        entityColumn("id", "TEXT", false, 0),
        entityColumn("title", "TEXT", true, 0),
        entityColumn("link", "TEXT", true, 0),
        entityColumn("fundingLinkTitle", "TEXT", false, 0),
        entityColumn("fundingLinkUrl", "TEXT", false, 0),
        entityColumn("description", "TEXT", true, 0),
        entityColumn("artist", "TEXT", true, 0),
        entityColumn("category", "TEXT", true, 0),
        entityColumn("imageUrl", "TEXT", true, 0),
        entityColumn("localImageUri", "TEXT", false, 0),
        entityColumn("addedAt", "INTEGER", true, 0),
        entityColumn("updatedAt", "INTEGER", true, 0)
    )

    companion object {
        // Passed to the super constructor in both hash positions, and written into
        // room_master_table by createAllTables.
        const val IDENTITY_HASH = "297c5a8b05593a0d114c1ed9c3fe80e3"

        // Shared by both feed tables. Each column's type, NOT NULL flag and key must agree with
        // feedColumns(), or schema validation fails when the database opens.
        private const val FEED_COLUMNS =
            "(`feedUrl` TEXT NOT NULL, `id` TEXT, `title` TEXT NOT NULL, `link` TEXT NOT NULL, " +
                "`fundingLinkTitle` TEXT, `fundingLinkUrl` TEXT, `description` TEXT NOT NULL, " +
                "`artist` TEXT NOT NULL, `category` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, " +
                "`localImageUri` TEXT, `addedAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, " +
                "PRIMARY KEY(`feedUrl`))"

        const val CREATE_SUBSCRIPTIONS = "CREATE TABLE IF NOT EXISTS `subscriptions` $FEED_COLUMNS"

        const val CREATE_SPONSORS = "CREATE TABLE IF NOT EXISTS `sponsors` $FEED_COLUMNS"

        // feedUrl alone is the primary key, so each feed has at most one settings row;
        // selectedSeason may be null.
        const val CREATE_SUBSCRIPTION_SETTINGS =
            "CREATE TABLE IF NOT EXISTS `subscription_settings` (`feedUrl` TEXT NOT NULL, " +
                "`selectedSeason` INTEGER, PRIMARY KEY(`feedUrl`))"
    }
}
