/*
 * Writes, deletes and reads the episode_index rows of a feed. Each call runs through
 * performSuspending: the two writes run in a transaction, and the read runs read-only without one.
 */
package com.client.podlp.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import unnamed.DatabaseOperation
import unnamed.DriverConnection

/**
 * Room implementation of EpisodeIndexDao over the episode_index table (primary key guid).
 */
class EpisodeIndexDao_Impl(private val database: RoomDatabase) : EpisodeIndexDao {
    /**
     * Because of INSERT OR REPLACE, a guid that is already stored is replaced instead of making
     * the insert fail.
     */
    private val insertAdapter: EntityInsertAdapter<EpisodeIndex> = object : EntityInsertAdapter<EpisodeIndex>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `episode_index` (`guid`,`feedUrl`,`title`,`description`) VALUES (?,?,?,?)"

        // Placeholders 1 to 4 follow the column order given in createQuery, and all four are bound
        // as text.
        override fun bind(statement: SQLiteStatement, entity: EpisodeIndex) {
            statement.bindText(1, entity.guid)
            statement.bindText(2, entity.feedUrl)
            statement.bindText(3, entity.title)
            statement.bindText(4, entity.description)
        }
    }

    /**
     * The whole list is written in one transaction, so a failure partway through stores none of
     * it. An empty list writes nothing.
     */
    override suspend fun upsertAll(episodes: List<EpisodeIndex>) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, episodes)
        }
    }

    override suspend fun deleteForFeed(feedUrl: String) {
        performSuspending(database, false, true) { connection ->
            DatabaseOperation(feedUrl, 4).c(DriverConnection(connection))
        }
    }

    /**
     * The read is read-only and outside a transaction. DatabaseOperation case 5 does the query,
     * and the cast only retypes its result.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getForFeed(feedUrl: String): List<EpisodeIndex> =
        performSuspending(database, true, false) { connection ->
            DatabaseOperation(feedUrl, 5).c(DriverConnection(connection)) as List<EpisodeIndex>
        }
}
