/*
 * Room open delegate for a two-table schema: it creates EpisodeUserData and episode_index, drops
 * them, and on open checks each table's columns against its entity. The identity hash, passed as
 * both hashes to RoomOpenDelegate, is also written into room_master_table so Room can compare the
 * stored schema with this one.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Schema of podcast_user_data_db, version 1 (older files are dropped and rebuilt by the
 * destructive fallback).
 */
class PodcastOpenDelegate(private val database: BaseRoomDatabase) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `EpisodeUserData` (`episodeGuid` TEXT NOT NULL, " +
                "`feedUrl` TEXT NOT NULL, `podcastId` TEXT, `playbackPositionMs` INTEGER NOT NULL, " +
                "`isCompleted` INTEGER NOT NULL, `downloadId` INTEGER, `downloadUri` TEXT, " +
                "`localFileSize` INTEGER, PRIMARY KEY(`episodeGuid`))"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `episode_index` (`guid` TEXT NOT NULL, `feedUrl` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`guid`))"
        )
        // room_master_table holds one row, id 42, whose identity_hash Room compares on later
        // opens; INSERT OR REPLACE keeps it a single row when tables are rebuilt.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `EpisodeUserData`")
        connection.execSQL("DROP TABLE IF EXISTS `episode_index`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Starts Room's invalidation tracking on the opened connection, so observers of these tables
     * learn of writes.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // The elvis chain returns the first failing table's result, so episode_index is checked
        // only once EpisodeUserData passes. In entityColumn the boolean marks NOT NULL and the
        // number is the primary-key position.
        return checkTable(
            connection, "EpisodeUserData", "com.client.podlp.data.db.EpisodeUserData",
            entityColumn("episodeGuid", "TEXT", true, 1),
            entityColumn("feedUrl", "TEXT", true, 0),
            entityColumn("podcastId", "TEXT", false, 0),
            entityColumn("playbackPositionMs", "INTEGER", true, 0),
            entityColumn("isCompleted", "INTEGER", true, 0),
            entityColumn("downloadId", "INTEGER", false, 0),
            entityColumn("downloadUri", "TEXT", false, 0),
            entityColumn("localFileSize", "INTEGER", false, 0)
        ) ?: checkTable(
            connection, "episode_index", "com.client.podlp.data.db.EpisodeIndex",
            entityColumn("guid", "TEXT", true, 1),
            entityColumn("feedUrl", "TEXT", true, 0),
            entityColumn("title", "TEXT", true, 0),
            entityColumn("description", "TEXT", true, 0)
        ) ?: ValidationResult(true, null)
    }

    companion object {
        const val IDENTITY_HASH = "72ec39fe69d8d23617f696fb6a210551"
    }
}
