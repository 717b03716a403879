/*
 * Keeps each episode's playback and download state in the EpisodeUserData table. It offers
 * one-shot suspend reads and streams that re-query whenever the table changes. Whole-row writes go
 * through insertAdapter, which replaces by episodeGuid; single-column changes go through execute
 * as one UPDATE. updateEpisodeUserData and savePlaybackPosition merge new values over the stored
 * row in one transaction. The mark, unmark and delete methods only change download columns of a
 * row that already exists.
 */
package com.client.podlp.data.db

import unnamed.DatabaseOperation
import unnamed.DriverConnection
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.map
import unnamed.DownloadedEpisode
import unnamed.ValueStream
import unnamed.bindNullable
import unnamed.longOrNull
import unnamed.textOrNull

/**
 * Room implementation of EpisodeUserDataDao over the EpisodeUserData table (primary key
 * episodeGuid).
 */
class EpisodeUserDataDao_Impl(private val database: RoomDatabase) : EpisodeUserDataDao {
    /**
     * INSERT OR REPLACE replaces a row with the same episodeGuid whole, so every column must carry
     * its intended value, not only the changed ones.
     */
    private val insertAdapter: EntityInsertAdapter<EpisodeUserData> = object : EntityInsertAdapter<EpisodeUserData>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `EpisodeUserData` (`episodeGuid`,`feedUrl`,`podcastId`,`playbackPositionMs`,`isCompleted`,`downloadId`,`downloadUri`,`localFileSize`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: EpisodeUserData) {
            statement.bindText(1, entity.episodeGuid)
            statement.bindText(2, entity.feedUrl)
            bindNullable(statement, 3, entity.podcastId)
            statement.bindLong(4, entity.playbackPositionMs)
            // isCompleted is stored as 1 or 0; readUserData turns any non-zero value back into
            // true.
            statement.bindLong(5, if (entity.isCompleted) 1L else 0L)
            bindNullable(statement, 6, entity.downloadId)
            bindNullable(statement, 7, entity.downloadUri)
            bindNullable(statement, 8, entity.localFileSize)
        }
    }

    /**
     * createFlow re-runs the query whenever EpisodeUserData changes. After each write the stream
     * emits the current row, or null when none matches.
     */
    override fun getEpisodeUserData(episodeGuid: String): ValueStream<EpisodeUserData?> =
        createFlow(database, false, arrayOf("EpisodeUserData")) { connection ->
            DatabaseOperation(episodeGuid, 7).c(DriverConnection(connection)) as EpisodeUserData?
        }

    /**
     * This is a single read-only query outside a transaction; updateEpisodeUserData calls it
     * inside its own transaction.
     */
    override suspend fun getEpisodeUserDataSync(episodeGuid: String): EpisodeUserData? =
        performSuspending(database, true, false) { connection ->
            DatabaseOperation(episodeGuid, 8).c(DriverConnection(connection)) as EpisodeUserData?
        }

    override suspend fun insertEpisodeUserData(episodeUserData: EpisodeUserData) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, episodeUserData)
        }
    }

    /**
     * Writes the row for episodeGuid in one transaction: a null argument keeps the stored value,
     * and a new row starts at position 0, not completed, without a download.
     */
    override suspend fun updateEpisodeUserData(
        episodeGuid: String,
        feedUrl: String,
        podcastId: String?,
        playbackPositionMs: Long?,
        isCompleted: Boolean?,
        downloadId: Long?,
        downloadUri: String?,
        localFileSize: Long?
    ) {
        // The read and the write share one transaction, so another write cannot land between them
        // and then be overwritten by the merged row.
        performInTransactionSuspending(database) {
            val existing = getEpisodeUserDataSync(episodeGuid)
            val row = if (existing == null) {
                // For a new row, nulls become defaults. Example: playbackPositionMs 5000 with
                // isCompleted null stores position 5000, not completed.
                EpisodeUserData(
                    episodeGuid,
                    feedUrl,
                    podcastId,
                    playbackPositionMs ?: 0L,
                    isCompleted ?: false,
                    downloadId,
                    downloadUri,
                    localFileSize
                )
            } else {
                // A null argument keeps the stored value, so this method can set download fields
                // but never clear them, while feedUrl is always replaced. Example: a stored
                // downloadId of 7 stays 7 when null is passed.
                existing.copy(
                    feedUrl = feedUrl,
                    podcastId = podcastId ?: existing.podcastId,
                    playbackPositionMs = playbackPositionMs ?: existing.playbackPositionMs,
                    isCompleted = isCompleted ?: existing.isCompleted,
                    downloadId = downloadId ?: existing.downloadId,
                    downloadUri = downloadUri ?: existing.downloadUri,
                    localFileSize = localFileSize ?: existing.localFileSize
                )
            }
            // The merged row replaces the stored one whole through insertAdapter.
            insertEpisodeUserData(row)
        }
    }

    /**
     * Like every execute call, this only changes an existing row. For an unknown guid the UPDATE
     * matches nothing and no row is created.
     */
    override suspend fun markEpisodeDownloadInProgress(guid: String, downloadId: Long) {
        execute("UPDATE EpisodeUserData SET downloadId = ? WHERE episodeGuid = ?") { statement ->
            statement.bindLong(1, downloadId)
            statement.bindText(2, guid)
        }
    }

    /**
     * Only downloadId is cleared; downloadUri and localFileSize keep any earlier values.
     */
    override suspend fun unmarkEpisodeDownloadInProgress(guid: String) {
        execute("UPDATE EpisodeUserData SET downloadId = NULL WHERE episodeGuid = ?") { statement ->
            statement.bindText(1, guid)
        }
    }

    /**
     * downloadId is left set. With downloadUri now non-null, code that tests downloadUri first,
     * such as EpisodeDownloadMenu, treats the episode as downloaded.
     */
    override suspend fun markEpisodeDownloadComplete(guid: String, downloadUri: String, localFileSize: Long) {
        execute("UPDATE EpisodeUserData SET downloadUri = ?, localFileSize = ? WHERE episodeGuid = ?") { statement ->
            statement.bindText(1, downloadUri)
            statement.bindLong(2, localFileSize)
            statement.bindText(3, guid)
        }
    }

    /**
     * Streams every row of one feed and re-queries on each EpisodeUserData change. The SQL and the
     * mapping are in DatabaseOperation case 6.
     */
    override fun getEpisodeUserDataForFeed(feedUrl: String): ValueStream<List<EpisodeUserData>> =
        createFlow(database, false, arrayOf("EpisodeUserData")) { connection ->
            @Suppress("UNCHECKED_CAST")
            (DatabaseOperation(feedUrl, 6).c(DriverConnection(connection)) as List<EpisodeUserData>)
        }

    /**
     * Only rows that have a file are selected; readAll maps each row and re-runs on every table
     * change.
     */
    override fun getAllDownloadedEpisodes(): ValueStream<List<EpisodeUserData>> =
        createFlow(database, false, arrayOf("EpisodeUserData")) { connection ->
            connection.prepare("SELECT * FROM EpisodeUserData WHERE downloadUri IS NOT NULL").use { statement ->
                readAll(statement)
            }
        }

    /**
     * The read is read-only. If several rows share this downloadId, only the first one the query
     * returns is used.
     */
    override suspend fun getEpisodeUserDataByDownloadId(downloadId: Long): EpisodeUserData? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM EpisodeUserData WHERE downloadId = ?").use { statement ->
                statement.bindLong(1, downloadId)
                // When no row matches, the result is null, which handleFailedDownload and
                // handleMissingDownload treat as nothing to do.
                if (statement.step()) readUserData(statement) else null
            }
        }

    /**
     * The file is gone, so the download fields are cleared; position and completion stay.
     */
    override suspend fun deleteDownloadedEpisode(guid: String) {
        // All three download columns become NULL in one statement, so the episode reads as neither
        // downloaded nor downloading.
        execute("UPDATE EpisodeUserData SET downloadId = NULL, downloadUri = NULL, localFileSize = NULL WHERE episodeGuid = ?") { statement ->
            statement.bindText(1, guid)
        }
    }

    /**
     * The query already excludes a null downloadUri; the let only narrows its type for
     * DownloadedEpisode.
     */
    override fun observeDownloads(): ValueStream<List<DownloadedEpisode>> =
        getAllDownloadedEpisodes().map { rows ->
            rows.mapNotNull { row -> row.downloadUri?.let { DownloadedEpisode(row.episodeGuid, it) } }
        }

    override suspend fun savePlaybackPosition(
        episodeGuid: String,
        feedUrl: String,
        podcastId: String?,
        playbackPositionMs: Long,
        durationMs: Long
    ) {
        // Completion is derived: a position at or past durationMs counts as completed. Example:
        // 1800000 of 1800000 ms gives true, and 900000 gives false. The value is never null here,
        // so a later save below the duration sets it back to false. The download arguments are
        // null, so those fields keep their stored values.
        updateEpisodeUserData(
            episodeGuid,
            feedUrl,
            podcastId,
            playbackPositionMs,
            playbackPositionMs >= durationMs,
            null,
            null,
            null
        )
    }

    /**
     * This has the same effect as unmarkEpisodeDownloadInProgress: only downloadId is cleared.
     */
    override suspend fun clearDownloadId(guid: String) {
        unmarkEpisodeDownloadInProgress(guid)
    }

    /**
     * Prepares, binds and steps the statement once inside a write transaction; use closes the
     * statement even if binding or stepping throws.
     */
    private suspend fun execute(sql: String, bind: (SQLiteStatement) -> Unit) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                bind(statement)
                // One step runs the whole UPDATE, and its boolean result is not used.
                statement.step()
            }
        }
    }

    /**
     * Steps until the rows run out; an empty result gives an empty list.
     */
    private fun readAll(statement: SQLiteStatement): List<EpisodeUserData> {
        val rows = ArrayList<EpisodeUserData>()
        while (statement.step()) {
            rows.add(readUserData(statement))
        }
        return rows
    }

    /**
     * Columns are looked up by name because SELECT * leaves their order to the table. The lookups
     * repeat for every row read.
     */
    private fun readUserData(statement: SQLiteStatement): EpisodeUserData {
        val episodeGuidColumn = getColumnIndexOrThrow(statement, "episodeGuid")
        val feedUrlColumn = getColumnIndexOrThrow(statement, "feedUrl")
        val podcastIdColumn = getColumnIndexOrThrow(statement, "podcastId")
        val positionColumn = getColumnIndexOrThrow(statement, "playbackPositionMs")
        val completedColumn = getColumnIndexOrThrow(statement, "isCompleted")
        val downloadIdColumn = getColumnIndexOrThrow(statement, "downloadId")
        val downloadUriColumn = getColumnIndexOrThrow(statement, "downloadUri")
        val fileSizeColumn = getColumnIndexOrThrow(statement, "localFileSize")
        // podcastId, downloadId, downloadUri and localFileSize are the nullable columns and are
        // read through the null-aware helpers. The other columns are read directly.
        return EpisodeUserData(
            statement.getText(episodeGuidColumn),
            statement.getText(feedUrlColumn),
            textOrNull(statement, podcastIdColumn),
            statement.getLong(positionColumn),
            statement.getLong(completedColumn).toInt() != 0,
            longOrNull(statement, downloadIdColumn),
            textOrNull(statement, downloadUriColumn),
            longOrNull(statement, fileSizeColumn)
        )
    }
}
