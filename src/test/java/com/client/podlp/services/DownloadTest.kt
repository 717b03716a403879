/*
 * Robolectric tests for episode downloads, with the StubHosts rule applied. download() starts the
 * episode page's task from a fresh PlayerViewModel. The tests then wait for the episode's row in
 * PodcastDatabase to gain a download uri or lose its download id, and read the posted
 * notifications on the downloads_channel channel. The last test calls pollDownloadProgress
 * directly and sends a completion broadcast for ids DownloadManager does not have. Before each
 * test PlaybackService is made unbindable.
 */
package com.client.podlp.services

import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.client.podlp.StubHosts
import com.client.podlp.awaitUntil
import com.client.podlp.data.db.EpisodeUserData
import com.client.podlp.data.db.PodcastDatabase
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.ui.components.PlayerViewModel
import com.client.podlp.util.Util
import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ContextLocaleSource
import unnamed.SwitchedSuspendLambda
import unnamed.PreferenceKeys
import unnamed.launchTask
import unnamed.pollDownloadProgress

/**
 * Downloading an episode: the episode's download (SwitchedSuspendLambda state 13) through
 * DownloadManager (its stand-in fetches from the stub server), DownloadReceiver's completion and
 * notification, and the progress poller.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    @get:Rule
    val hosts = StubHosts()

    private val app = RuntimeEnvironment.getApplication() as Application
    private val dao get() = PodcastDatabase.getDatabase(app).episodeUserDataDao()
    /**
     * A getter, so each read lists the notifications posted so far; only those on the
     * downloads_channel channel count.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.channelId == "downloads_channel" }

    @Before
    fun noPlaybackService() {
        // bindService to PlaybackService then fails, so the view model created in download() does
        // not bring the service up during these tests.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
    }

    /**
     * Every episode uses feed garden-hour and podcast id "1"; only the guid and media url vary.
     * The stored file takes its name from the url's last segment, for example 003.wav.
     */
    private fun episode(guid: String, url: String) = PodcastEpisode(
        title = "Episode $guid", description = "", podcastId = "1", feedUrl = "https://feeds.example/garden-hour.xml",
        url = url, fileSize = Util.FileSize(), imageUrl = null, published = "", duration = Duration.ZERO, guid = guid,
    )

    private fun row(guid: String): EpisodeUserData? = runBlocking { dao.getEpisodeUserDataSync(guid) }

    /** The episode page's download: SwitchedSuspendLambda state 13 with the player's view model. */
    private fun download(episode: PodcastEpisode) {
        val model = PlayerViewModel(app)
        // The task runs in the view model's scope, so the test must poll the database for its
        // result.
        model.viewModelScope.launchTask(SwitchedSuspendLambda(model, episode, null, 13))
    }

    @Test
    fun aDownloadedEpisodeIsStoredAndItsNotificationOpensIt() {
        download(episode("garden-hour-3", "https://media.example/garden-hour/003.wav"))

        awaitUntil("the download to end") { row("garden-hour-3")?.downloadUri != null }
        val stored = row("garden-hour-3")!!
        // The stored download uri is a file URI, and its path is the downloaded file.
        val file = File(Uri.parse(stored.downloadUri).path!!)
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "003.wav"), file)
        // The stored size must match the file actually written.
        assertEquals(file.length(), stored.localFileSize)
        assertTrue(file.length() > 44)

        awaitUntil("the notification") { notifications.any { shadowOf(it).contentTitle == "Episode garden-hour-3" } }
        val notification = notifications.single { shadowOf(it).contentTitle == "Episode garden-hour-3" }
        assertEquals("Downloaded", shadowOf(notification).contentText)
        // savedIntent is the intent inside the notification's PendingIntent; tapping opens the
        // episode's podcastapp link, keyed by its guid.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("podcastapp://podcasts.example/episode/garden-hour-3", tap.dataString)
    }

    @Test
    fun theStorageSettingPicksTheDestination() {
        // With "external" the file goes to the shared public Podcasts directory. With "internal",
        // set before the second download, it goes to the app's own external files directory.
        runBlocking { ContextLocaleSource(app).set(PreferenceKeys.AUTO_DOWNLOAD_STORAGE_LOCATION, "external") }
        download(episode("night-shift-2", "https://media.example/night-shift/2.wav"))
        awaitUntil("the download to end") { row("night-shift-2")?.downloadUri != null }
        assertEquals(
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS), "2.wav"),
            File(Uri.parse(row("night-shift-2")!!.downloadUri).path!!),
        )

        runBlocking { ContextLocaleSource(app).set(PreferenceKeys.AUTO_DOWNLOAD_STORAGE_LOCATION, "internal") }
        download(episode("night-shift-1", "https://media.example/night-shift/1.wav"))
        awaitUntil("the download to end") { row("night-shift-1")?.downloadUri != null }
        assertEquals(
            File(app.getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "1.wav"),
            File(Uri.parse(row("night-shift-1")!!.downloadUri).path!!),
        )
    }

    @Test
    fun aRefusedDownloadPostsDownloadFailedAndLeavesTheEpisodeNotDownloading() {
        // The server refuses this url. The result is a failure notification with no tap action,
        // and the download id is cleared without any download uri being set.
        download(episode("lost-1", "https://media.example/withdrawn/lost.mp3"))

        awaitUntil("the failure notification") { notifications.any { shadowOf(it).contentTitle == "Download failed" } }
        val notification = notifications.single { shadowOf(it).contentTitle == "Download failed" }
        assertEquals("Could not download \"Episode lost-1\"", shadowOf(notification).contentText)
        assertNull(notification.contentIntent)
        awaitUntil("the download id to clear") { row("lost-1")?.downloadId == null }
        assertNull(row("lost-1")!!.downloadUri)
    }

    @Test
    fun aDownloadThatVanishedIsForgotten() {
        // Arguments after the podcast id: no position, no completed flag, download id 4711, no uri
        // and no size.
        runBlocking { dao.updateEpisodeUserData("gone-1", "https://feeds.example/garden-hour.xml", "1", null, null, 4711L, null, null) }

        // The progress poller finds no row for the id.
        val progress = MutableStateFlow<Float?>(0.5f)
        // runBlocking's scope is passed for both scope arguments, and the call returns only after
        // the poller has finished; it clears the download id of the row for the guid given.
        runBlocking { pollDownloadProgress(this, this, app, 4711L, dao, "gone-1", progress) }
        assertNull(row("gone-1")!!.downloadId)

        // Completion reported for an id that DownloadManager no longer has.
        runBlocking { dao.markEpisodeDownloadInProgress("gone-1", 4712L) }
        // The completion broadcast names id 4712, which was just stored on the row but which
        // DownloadManager does not know. The row's id is cleared and no notification is posted.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 4712L))
        awaitUntil("the download id to clear") { row("gone-1")?.downloadId == null }
        assertTrue(notifications.isEmpty())
    }
}
