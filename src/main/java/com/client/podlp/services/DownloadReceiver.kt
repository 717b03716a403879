/*
 * Reacts to the system download-complete broadcast by querying DownloadManager for the finished
 * id. It then routes the result to a missing, failed or completed handler, each run on an IO
 * coroutine. Every branch calls goAsync before launching and finishes the pending result once the
 * coroutine completes. This keeps the broadcast alive past onReceive. The id is kept in a field
 * because showDownloadNotification uses it as both the notification id and the PendingIntent
 * request code.
 */
package com.client.podlp.services

import android.app.DownloadManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import com.client.podlp.R
import com.client.podlp.data.db.EpisodeUserDataDao
import com.client.podlp.data.db.PodcastDatabase
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AndroidUtils

class DownloadReceiver : BroadcastReceiver() {
    /**
     * Assigned on every onReceive before any handler is launched.
     */
    lateinit var episodeDao: EpisodeUserDataDao
    /**
     * With a SupervisorJob, one failed handler does not cancel other coroutines on this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * -1 means no id was received. The value is truncated with toInt() wherever it becomes a
     * notification id or request code.
     */
    var downloadId = -1L

    companion object {
        const val defaultCode = 0
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            return
        }
        episodeDao = PodcastDatabase.getDatabase(context).episodeUserDataDao()
        // A broadcast without the extra yields -1 and is ignored.
        downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (downloadId == -1L) {
            return
        }


        val downloadManager = context.getSystemService(DownloadManager::class.java)!!

        val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))

        if (cursor == null) {
            // goAsync keeps the process up until the launched DAO work is done, after onReceive
            // returns.
            val pending = goAsync()
            scope.launch {
                handleMissingDownload(episodeDao, downloadId)
            }.invokeOnCompletion { pending.finish() }
            return
        }

        cursor.use {

            // A cursor with no row for this id is handled the same way as a null cursor.
            if (!it.moveToFirst()) {
                val pending = goAsync()
                scope.launch {
                    handleMissingDownload(episodeDao, downloadId)
                }.invokeOnCompletion { pending.finish() }
                return
            }



            val titleColumnIndex = it.getColumnIndex(DownloadManager.COLUMN_TITLE)
            // "Episode" is used only when the title column is absent.
            val title =
                if (titleColumnIndex != -1) {
                    it.getString(titleColumnIndex)
                } else {
                    "Episode"
                }

            val statusColumnIndex = it.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val status = it.getInt(statusColumnIndex)

            // Every status other than successful is treated as a failure. The notification is
            // posted synchronously and gets a null guid, so tapping it opens nothing.
            if (status != DownloadManager.STATUS_SUCCESSFUL) {
                val failedTitle = context.getString(R.string.download_failed)
                val text = context.getString(R.string.could_not_download_episode, title)
                showDownloadNotification(context, failedTitle, text, null)
                val pending = goAsync()
                scope.launch {
                    handleFailedDownload(episodeDao, downloadId)
                }.invokeOnCompletion { pending.finish() }
                return
            }

            val localUriColumnIndex = it.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
            // The local URI is passed on as the string DownloadManager reports.
            val localUri = it.getString(localUriColumnIndex)

            val fileSizeIndex = it.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val fileSize = it.getLong(fileSizeIndex)



            // The title, location and size are read from the cursor before the launch, because the
            // cursor is closed once use returns.
            val pending = goAsync()
            scope.launch {
                handleCompletedDownload(
                    episodeDao,
                    context,
                    title,
                    localUri,
                    fileSize
                )
            }.invokeOnCompletion { pending.finish() }
        }
    }

    /**
     * The channel is created before building, because on Android 8 and later a notification needs
     * an existing channel. Posting under the download id means a later notification for the same
     * download replaces this one.
     */
    fun showDownloadNotification(
        context: Context,
        title: String,
        message: String,
        episodeGuid: String?
    ) {
        AndroidUtils.createDownloadsChannel(context)
        val builder =
            NotificationCompat.Builder(context, "downloads_channel").apply {
                setSmallIcon(R.drawable.ic_sd_card)
                setContentTitle(title)
                setContentText(message)
                setNumber(0)
                setAutoCancel(true)
            }

        if (episodeGuid != null) {
            // The guid is URL-encoded so that slashes or spaces stay inside one path segment.
            val deepLinkUri = "podcastapp://podcasts.example/episode/${
                URLEncoder.encode(episodeGuid, "UTF-8")
            }".toUri()

            val intent = Intent(Intent.ACTION_VIEW, deepLinkUri).apply {
                // setPackage limits the deep link to this app's own activities.
                setPackage(context.packageName)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            // Using the download id as the request code keeps each download's PendingIntent
            // separate. FLAG_UPDATE_CURRENT refreshes one that already has the same code.
            // FLAG_IMMUTABLE is required from Android 12.
            val pendingIntent = PendingIntent.getActivity(
                context,
                downloadId.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

            )

            builder.setContentIntent(pendingIntent)
        }

        try {
            NotificationManagerCompat.from(context)
                .notify(downloadId.toInt(), builder.build())
        } catch (e: SecurityException) {
            // Notification permission missing; the notification is skipped
        }


        // The report runs on the receiver's scope and is not awaited, so this method returns
        // without waiting for it.
        scope.launch {
            DownloadNoticeLog().reportDownloadNotice(title)
        }
    }
}
