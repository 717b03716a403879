package com.client.podlp.services

import android.content.Context
import android.net.Uri
import java.io.File
import com.client.podlp.R
import com.client.podlp.data.db.EpisodeUserDataDao

/**
 * What DownloadReceiver does once DownloadManager's row for its download has been read: the
 * episode that the download belongs to is found by the download id.
 */

/** The download finished: its file and size are stored, and the notification opens the episode. */
suspend fun DownloadReceiver.handleCompletedDownload(
    dao: EpisodeUserDataDao,
    context: Context,
    title: String,
    localUri: String?,
    fileSize: Long
) {
    val episode = dao.getEpisodeUserDataByDownloadId(downloadId)
    if (episode == null || localUri == null) {
        handleMissingDownload(dao, downloadId)
        return
    }
    dao.markEpisodeDownloadComplete(episode.episodeGuid, localUri, fileSize)
    showDownloadNotification(context, title, context.getString(R.string.downloaded), episode.episodeGuid)
}

/** The download failed: the episode is no longer downloading. */
suspend fun handleFailedDownload(dao: EpisodeUserDataDao, downloadId: Long) {
    dao.getEpisodeUserDataByDownloadId(downloadId)?.let { dao.unmarkEpisodeDownloadInProgress(it.episodeGuid) }
}

/** DownloadManager has no row for the id any more: the episode forgets the download. */
suspend fun handleMissingDownload(dao: EpisodeUserDataDao, downloadId: Long) {
    dao.getEpisodeUserDataByDownloadId(downloadId)?.let { dao.clearDownloadId(it.episodeGuid) }
}

/**
 * Removes a downloaded episode's file. DownloadManager gives a file:// URI for a download saved
 * under a chosen folder, which no content provider serves (ContentResolver.delete throws on it),
 * so such a file is deleted where it lies; a content:// URI goes to its provider.
 */
fun deleteDownloadedFile(context: Context, uri: Uri) {
    if (uri.scheme == "file") File(uri.path!!).delete() else context.contentResolver.delete(uri, null, null)
}
