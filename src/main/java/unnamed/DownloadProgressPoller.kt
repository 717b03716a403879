/*
 * Two suspend loops watch one DownloadManager entry by id and mirror its state into a shared
 * StateFlow of progress; they differ only in the wait between polls (1000 ms versus 500 ms). Each
 * pass queries the row, maps its status to a fraction, 1f or null, and decides whether to stop. A
 * missing cursor or missing row means the download is gone, so the episode's stored download id is
 * cleared in a job launched on the separate scope. The loop ends on success, failure,
 * disappearance, or when the controlling scope stops being active.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import com.client.podlp.data.db.EpisodeUserDataDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Poll DownloadManager for download progress until the download completes,
 * fails, can no longer be found, or the coroutine is cancelled. Writes
 * progress (0.0-1.0) to [progressFlow]; when the download can no longer be
 * found, a cleanup job for the episode is launched on [scope].
 */
internal suspend fun pollDownloadProgress(
    coroutineScope: CoroutineScope,
    scope: CoroutineScope,
    context: Context,
    downloadId: Long,
    episodeDao: EpisodeUserDataDao,
    episodeGuid: String,
    progressFlow: MutableStateFlow<Float?>,
) {
    val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // The query is built once and reused on every pass, filtered to this single download id.
    val query = DownloadManager.Query().setFilterById(downloadId)

    // The condition reads the passed scope's state; if the running coroutine itself is cancelled,
    // delay below throws and ends the loop instead.
    while (coroutineScope.isActive) {
        // use closes the cursor after every pass. The lambda's Boolean means "stop polling", and a
        // null cursor falls through to the run branch below.
        val completed = dm.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val statusIdx = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val downloadedIdx = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val totalIdx = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

                // If any column is absent, the pass returns false, so polling continues and the
                // flow keeps its previous value.
                if (statusIdx < 0 || downloadedIdx < 0 || totalIdx < 0) return@use false

                val status = cursor.getInt(statusIdx)
                val downloaded = cursor.getLong(downloadedIdx)
                val total = cursor.getLong(totalIdx)

                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // Success pins progress to 1f and stops the loop; failure below resets it
                        // to null and also stops.
                        progressFlow.value = 1f
                        true
                    }
                    DownloadManager.STATUS_FAILED -> {
                        progressFlow.value = null
                        true
                    }
                    else -> {
                        // Progress is downloaded over total bytes, e.g. 25,000,000 of 100,000,000
                        // gives 0.25. While the total is not positive (unknown), the flow holds
                        // null.
                        progressFlow.value = if (total > 0) downloaded.toFloat() / total else null
                        false
                    }
                }
            } else {
                // No row for this download id any more
                scope.launch {
                    episodeDao.clearDownloadId(episodeGuid)
                }
                // Returning true stops the loop right after scheduling the clear; the launched job
                // is not awaited.
                true
            }
        } ?: run {
            // A null cursor is treated the same as a missing row.
            scope.launch {
                episodeDao.clearDownloadId(episodeGuid)
            }
            true
        }

        // The wait comes after the check, so the first poll runs immediately and a finished
        // download exits without waiting.
        if (completed) break
        delay(1000)
    }
}

/** Same as [pollDownloadProgress], polling every 500 ms. */
internal suspend fun pollDownloadProgressFast(
    coroutineScope: CoroutineScope,
    scope: CoroutineScope,
    context: Context,
    downloadId: Long,
    episodeDao: EpisodeUserDataDao,
    episodeGuid: String,
    progressFlow: MutableStateFlow<Float?>,
) {
    // The service is looked up by class and asserted non-null; every later step matches
    // pollDownloadProgress.
    val dm = context.getSystemService(DownloadManager::class.java)!!
    val query = DownloadManager.Query().setFilterById(downloadId)

    while (coroutineScope.isActive) {
        val completed = dm.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val statusIdx = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val downloadedIdx = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val totalIdx = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

                if (statusIdx < 0 || downloadedIdx < 0 || totalIdx < 0) return@use false

                val status = cursor.getInt(statusIdx)
                val downloaded = cursor.getLong(downloadedIdx)
                val total = cursor.getLong(totalIdx)

                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        progressFlow.value = 1f
                        true
                    }
                    DownloadManager.STATUS_FAILED -> {
                        progressFlow.value = null
                        true
                    }
                    else -> {
                        progressFlow.value = if (total > 0) downloaded.toFloat() / total else null
                        false
                    }
                }
            } else {
                // No row for this download id any more
                scope.launch {
                    episodeDao.clearDownloadId(episodeGuid)
                }
                true
            }
        } ?: run {
            scope.launch {
                episodeDao.clearDownloadId(episodeGuid)
            }
            true
        }

        if (completed) break
        // This is half the other loop's interval, so the flow updates twice as often at the cost
        // of twice as many queries.
        delay(500)
    }
}
