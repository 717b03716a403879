/*
 * Runs a whole download round trip from an episode page: a PlaybackService built by Robolectric is
 * bound so playback works, the page's menu starts a download, and the test polls the episode's
 * database row until it holds a file URI. It then plays the episode from that file, goes back to
 * the page, deletes the download and polls until the row and the menu return to their first state.
 * The menu is read and driven through MenuState entries rather than by tapping. Each poll in until
 * moves both the main looper's clock and real time.
 */
package com.client.podlp.ui.screens

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import androidx.media3.session.MediaSessionService
import com.client.podlp.StubHosts
import com.client.podlp.activity.MainActivity
import com.client.podlp.awaitScreenTexts
import com.client.podlp.click
import com.client.podlp.data.db.EpisodeUserData
import com.client.podlp.data.db.PodcastDatabase
import com.client.podlp.launchMainActivity
import com.client.podlp.services.PlaybackService
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MenuState

/**
 * The episode page's menu downloads the episode (SwitchedSuspendLambda state 13, DownloadManager's
 * stand-in, DownloadReceiver) and, once it is downloaded, deletes it.
 */
@RunWith(RobolectricTestRunner::class)
// The episode plays in real time while the test follows it (Play opens the player, whose clock moves on).
@org.robolectric.annotation.Config(shadows = [com.client.podlp.services.RealTimeAudioTrack::class])
class EpisodeDownloadTest {
    @get:Rule
    val hosts = StubHosts()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept so the service built by the test can be destroyed after it; still null if the test
     * failed before building it.
     */
    private var playback: org.robolectric.android.controller.ServiceController<PlaybackService>? = null

    @After
    fun end() {
        playback?.destroy()
        PodcastDatabase.INSTANCE?.close()
        PodcastDatabase.INSTANCE = null
    }

    /**
     * Reads the episode's user data straight from the database, null until a row exists.
     */
    private fun row(): EpisodeUserData? =
        runBlocking { PodcastDatabase.getDatabase(app).episodeUserDataDao().getEpisodeUserDataSync("garden-hour-002") }

    private fun menu(activity: MainActivity): List<String> =
        (activity.menuProvider as MenuState).entries.map { activity.getString(it.titleRes) }

    private fun choose(activity: MainActivity, title: String) {
        (activity.menuProvider as MenuState).entries.single { activity.getString(it.titleRes) == title }.action.perform()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun until(what: String, done: () -> Boolean) {
        // Twenty seconds of real time bound each wait, checked before every step so a stuck wait
        // fails with its name.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            // The clock moves on with each step: the player's loading spinner draws frame after frame.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // idleFor moves only Robolectric's clock; the real sleep lets wall-clock time pass as
            // well.
            Thread.sleep(20)
        }
    }

    @Test
    fun theMenuDownloadsTheEpisodeThenDeletesIt() {
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(app, PlaybackService::class.java)
        // The service's interface action is the intent a media controller binds with.
        playback = Robolectric.buildService(PlaybackService::class.java, bind).create()
        // Registers this instance's binder for the component, so a bind from the app reaches it
        // instead of failing.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), playback!!.get().onBind(bind))
        val controller = launchMainActivity()
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/garden-hour.xml")
        )
        val activity = controller.get()
        awaitScreenTexts(activity) { "Compost That Actually Rots" in it }
        click(activity, "Compost That Actually Rots")
        awaitScreenTexts(activity) { "Back" in it && "Play" in it }
        // Before a download the menu holds exactly these two entries, in this order.
        assertEquals(listOf("Download", "Add to queue"), menu(activity))

        choose(activity, "Download")
        until("the download to end") { row()?.downloadUri != null }
        // The stored URI is a file URI; its path gives the file on disk.
        val file = File(Uri.parse(row()!!.downloadUri).path!!)
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "002.wav"), file)
        assertTrue(file.length() > 44)
        // The menu changes after the row is written, so it has its own wait.
        until("the menu to offer Delete") { menu(activity) == listOf("Delete", "Add to queue") }

        // The page's centre key plays it now from the file, not from its enclosure.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        // single asserts the service holds exactly one session.
        val session = playback!!.get().sessions.single()
        until("the episode to play") { session.player.currentMediaItem?.mediaId == "garden-hour-002" }
        // Comparing with Uri.fromFile pins the exact file checked above.
        assertEquals(Uri.fromFile(file), session.player.currentMediaItem!!.localConfiguration!!.uri)

        // Play opened the player; Back returns to the episode page.
        com.client.podlp.pressKey(activity, KeyEvent.KEYCODE_BACK)
        // Either title is accepted, since the page may offer Resume once the episode has played.
        awaitScreenTexts(activity) { "Back" in it && ("Play" in it || "Resume" in it) }

        choose(activity, "Delete")
        until("the download to go") { row()?.downloadUri == null }
        assertFalse(file.exists())
        // Deleting clears the download id as well as the stored URI, and removes the file.
        assertNull(row()!!.downloadId)
        until("the menu to offer Download again") { menu(activity) == listOf("Download", "Add to queue") }
    }
}
