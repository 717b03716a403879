/*
 * Checks that finishing an episode deletes its download only when the AUTO_DELETE setting is on.
 * finishPlaying creates PlaybackService and writes an 80 044-byte file under the app's Podcasts
 * directory. It then stores a completed episode row pointing at that file and runs
 * PodcastCoroutine kind 23 for that episode. The tests then read the file and the row. Teardown
 * destroys the service and then closes and clears the shared PodcastDatabase.
 */
package com.client.podlp.services

import android.app.Application
import android.content.Intent
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSessionService
import com.client.podlp.data.db.PodcastDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ContextLocaleSource
import unnamed.PodcastCoroutine
import unnamed.PreferenceKeys

/**
 * Auto-delete: an episode played to its end loses its download (PodcastCoroutine kind 23,
 * run by the playback service's player listener) only while the setting is on.
 */
@RunWith(RobolectricTestRunner::class)
class AutoDeleteTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val feed = "https://feeds.example/garden-hour.xml"
    // Where DownloadManager saved it, as its file:// URI says.
    private val saved get() = java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PODCASTS), "003.wav")
    private val file get() = android.net.Uri.fromFile(saved).toString()

    private var service: org.robolectric.android.controller.ServiceController<PlaybackService>? = null

    @After
    fun closeDatabase() {
        // The service is destroyed before the database is closed and its shared field cleared, so
        // the next test opens a new one.
        service?.destroy()
        PodcastDatabase.INSTANCE?.close()
        PodcastDatabase.INSTANCE = null
    }

    private fun finishPlaying(autoDelete: Boolean) {
        // The bind intent carries MediaSessionService's interface action and names the service
        // class; create() only runs the service's onCreate.
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(app, PlaybackService::class.java)
        val controller = Robolectric.buildService(PlaybackService::class.java, bind).create()
        this.service = controller
        val service = controller.get()
        saved.parentFile!!.mkdirs()
        // The byte count matches the local file size stored in the row below.
        saved.writeBytes(ByteArray(80044))
        runBlocking {
            ContextLocaleSource(app).set(PreferenceKeys.AUTO_DELETE, autoDelete)
            service.podcastDatabase.episodeUserDataDao()
                .updateEpisodeUserData("garden-hour-003", feed, "1001", 5_000L, true, 7L, file, 80044L)
            // The media item carries only the episode's guid as its media id, and that guid is the
            // key of the row written above.
            PodcastCoroutine(service, MediaItem.Builder().setMediaId("garden-hour-003").build(), 23).invoke(null)
        }
    }

    /**
     * !! fails the test outright if the row for the episode has gone.
     */
    private fun row() = runBlocking { PodcastDatabase.getDatabase(app).episodeUserDataDao().getEpisodeUserDataSync("garden-hour-003") }!!

    @Test
    fun switchedOnAPlayedDownloadIsDeleted() {
        finishPlaying(autoDelete = true)
        assertFalse(saved.exists())
        assertNull(row().downloadUri)
        assertNull(row().downloadId)
        // Deleting the download clears only the download fields; the completed flag stays true.
        assertEquals(true, row().isCompleted)
    }

    @Test
    fun switchedOffThePlayedDownloadStays() {
        finishPlaying(autoDelete = false)
        assertTrue(saved.exists())
        assertEquals(file, row().downloadUri)
    }
}
