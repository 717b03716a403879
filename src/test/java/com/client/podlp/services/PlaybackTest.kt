/*
 * Playback tests built on PlaybackHarness, which supplies app, service, runUntil and awaitTexts.
 * Each test starts episodes through PlayerViewModel.playEpisodeAt, waits with runUntil until the
 * session's player reaches a state, then checks the player, the saved episode rows, notifications,
 * intents or the screen. The tests cover resuming and saving positions, completion, the queue, the
 * sleep timer, broadcasts, key presses and the service's lifecycle. Tests that launch MainActivity
 * destroy it themselves at the end. Positions are checked in ranges because playback keeps running
 * while runUntil waits.
 */
package com.client.podlp.services

import android.content.Intent
import android.view.KeyEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.client.podlp.activity.MainActivity
import com.client.podlp.data.db.PodcastDatabase
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.ui.components.PlayerViewModel
import com.client.podlp.util.Util
import unnamed.SleepEndOfEpisode
import unnamed.SleepOff
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.time.Duration.Companion.seconds
import com.client.podlp.PlaybackHarness

/**
 * Playback through the app's own view model and PlaybackService, its ExoPlayer streaming the
 * episode from the stub server. The test does the system's part: it creates the service and hands
 * its binder to the media controller's bind request.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest : PlaybackHarness() {
    /**
     * The media url and guid both come from the given suffix. Every episode is 5 s long, and the
     * positions the tests save and expect are chosen against that length.
     */
    private fun episode(guid: String) = PodcastEpisode(
        "Sowing Broad Beans in Autumn", "Why November sowings come up first.", "1001",
        "https://feeds.example/garden-hour.xml", "https://media.example/garden-hour/$guid.wav", Util.FileSize(),
        null, "Mon, 17 Nov 2025 06:00:00 GMT", 5.seconds, "garden-hour-$guid"
    )

    @Test
    fun anEpisodePlaysFromItsEnclosureAndItsPositionAdvances() {
        val model = PlayerViewModel(app)
        // The queue holds 002 and 003 and playback starts at index 1, so 003 is expected to be
        // current.
        model.playEpisodeAt("test", listOf(episode("002"), episode("003")), 1)

        runUntil { model.playbackSession.value?.isPlaying == true }
        val player = model.playbackSession.value!!
        assertEquals("garden-hour-003", player.currentMediaItem?.mediaId)
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals("garden-hour-003", model.currentEpisode.value?.guid)

        val start = player.currentPosition
        // The position must move more than one second past where it was first read.
        runUntil { player.currentPosition > start + 1000 }
        assertTrue("position ${player.currentPosition} after $start", player.currentPosition > start + 1000)
    }

    private val dao get() = PodcastDatabase.getInstance(app).episodeUserDataDao()

    /**
     * Reads the row's first flow emission on the IO dispatcher, off the main thread.
     */
    private fun saved(guid: String) = runBlocking(Dispatchers.IO) { dao.getEpisodeUserData(guid).first() }

    @Test
    fun playResumesAtTheSavedPositionAndPauseSavesWhereItStopped() {
        runBlocking(Dispatchers.IO) {
            // A saved position of 2 000 of 5 000 ms means playback resumes there. The resumed
            // position is allowed up to 4 000 ms for time played while waiting, which leaves
            // between 1 and 3 000 ms remaining.
            dao.savePlaybackPosition("garden-hour-003", "https://feeds.example/garden-hour.xml", "1001", 2_000L, 5_000L)
        }
        val model = PlayerViewModel(app)
        model.playEpisodeAt("test", listOf(episode("003")), 0)
        runUntil { model.playbackSession.value?.isPlaying == true }
        val player = model.playbackSession.value!!
        runUntil { player.currentPosition >= 2_000L }
        assertTrue("resumed at ${player.currentPosition}", player.currentPosition in 2_000L..4_000L)
        runUntil { model.remainingTime.value in 1L..3_000L }
        assertTrue("remaining ${model.remainingTime.value}", model.remainingTime.value in 1L..3_000L)

        player.pause()
        // Read right after pause(), so the saved position must equal exactly this value.
        val stoppedAt = player.currentPosition
        runUntil { saved("garden-hour-003")?.playbackPositionMs == stoppedAt }
        assertEquals(stoppedAt, saved("garden-hour-003")?.playbackPositionMs)
    }

    /**
     * Resume on the episode page: the paused episode comes in again in a new queue, whose item can
     * be sought into only once it has loaded.
     */
    @Test
    fun playingThePausedEpisodeAgainSeeksToWhereItStopped() {
        val model = playing()
        val player = model.playbackSession.value!!
        runUntil { player.currentPosition >= 500L }
        player.pause()
        val stoppedAt = player.currentPosition
        runUntil { saved("garden-hour-003")?.playbackPositionMs == stoppedAt }

        // The new queue is already at that position when its item comes in.
        val atTransition = mutableListOf<Long>()
        // Records the position at each item transition, so the assertion below shows there was
        // exactly one transition and that it was already at stoppedAt.
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { atTransition += player.currentPosition }
        })
        model.playEpisodeAt("test", listOf(episode("003")), 0)
        runUntil { player.isPlaying }
        assertEquals(listOf(stoppedAt), atTransition)
        // Allows up to one more second of playback after the resume.
        assertTrue("resumed at ${player.currentPosition}", player.currentPosition in stoppedAt..stoppedAt + 1_000L)
    }

    @Test
    fun anEpisodePlayedToItsEndIsMarkedCompletedAndStartsOverNextTime() {
        runBlocking(Dispatchers.IO) {
            // Saved at 4 000 of 5 000 ms, so about one second is left and the episode plays to its
            // end.
            dao.savePlaybackPosition("garden-hour-003", "https://feeds.example/garden-hour.xml", "1001", 4_000L, 5_000L)
        }
        val model = PlayerViewModel(app)
        model.playEpisodeAt("test", listOf(episode("003")), 0)
        runUntil { saved("garden-hour-003")?.isCompleted == true }
        assertTrue(saved("garden-hour-003")!!.isCompleted)
        assertEquals(Player.STATE_ENDED, model.playbackSession.value!!.playbackState)

        // Playing the completed episode again starts near the beginning, well before the 2 000 ms
        // mark, instead of at the end.
        model.playEpisodeAt("test", listOf(episode("003")), 0)
        runUntil { model.playbackSession.value?.isPlaying == true }
        assertTrue(model.playbackSession.value!!.currentPosition < 2_000L)
    }

    @Test
    fun addToQueueOnAnotherEpisodesPagePlaysItAfterTheOnePlaying() {
        // Uses the running activity's own view model, so the page's Add to queue acts on the same
        // player.
        val controller = com.client.podlp.launchMainActivity()
        val activity = controller.get()
        val model = activity.playerViewModel
        model.playEpisodeAt("test", listOf(episode("003")), 0)
        runUntil { model.playbackSession.value?.isPlaying == true }
        val player = model.playbackSession.value!!
        // The new intent opens the garden-hour podcast page; clicking the episode title opens its
        // page, which is recognised by its Back soft key.
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/garden-hour.xml")
        )
        awaitTexts(activity) { "Compost That Actually Rots" in it }
        com.client.podlp.click(activity, "Compost That Actually Rots")
        awaitTexts(activity) { "Back" in it }

        // The page's menu: Download, Add to queue.
        com.client.podlp.pressKey(activity, KeyEvent.KEYCODE_MENU)
        // The menu's second entry, Add to queue, puts 002 at index 1 behind the playing 003. Once
        // 003's five seconds end, 002 becomes current in both the player and the view model.
        com.client.podlp.pressKey(activity, KeyEvent.KEYCODE_2)
        runUntil { player.mediaItemCount > 1 }
        assertEquals("garden-hour-002", player.getMediaItemAt(1).mediaId)
        assertEquals("garden-hour-003", player.currentMediaItem?.mediaId)
        runUntil { player.currentMediaItem?.mediaId == "garden-hour-002" }
        assertEquals("garden-hour-002", player.currentMediaItem?.mediaId)
        assertEquals("garden-hour-002", model.currentEpisode.value?.guid)
        controller.pause().stop().destroy()
    }

    @Test
    fun theVendorQuickButtonPausesAndResumes() {
        val model = PlayerViewModel(app)
        model.playEpisodeAt("test", listOf(episode("003")), 0)
        runUntil { model.playbackSession.value?.isPlaying == true }
        val player = model.playbackSession.value!!

        // The two vendor actions each flip the play state: the first pauses, the second resumes.
        app.sendBroadcast(Intent("com.tct.intent.action.QUICK_BUTTON_TAP"))
        runUntil { !player.isPlaying }
        assertFalse(player.playWhenReady)

        app.sendBroadcast(Intent("com.lge.android.intent.action.Q_BUTTON"))
        runUntil { player.isPlaying }
        assertTrue(player.isPlaying)
    }

    private fun playing(): PlayerViewModel {
        val model = PlayerViewModel(app)
        model.playEpisodeAt("test", listOf(episode("003")), 0)
        runUntil { model.playbackSession.value?.isPlaying == true }
        return model
    }

    @Test
    fun theServiceShowsItsNotificationAndItsSessionLinksToThePlayer() {
        val model = playing()
        // startCommand passes flags 0 and start id 1; after it the service must have posted a
        // foreground notification.
        service.startCommand(0, 1)
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)
        // The session activity's intent opens the player link in MainActivity.
        val link = shadowOf(model.playbackSession.value!!.sessionActivity).savedIntent
        assertEquals("podcastapp://app.example/player", link.dataString)
        assertEquals(MainActivity::class.java.name, link.component?.className)
    }

    @Test
    fun unpluggingTheHeadsetPausesAndAPausedServiceStopsWithItsTask() {
        val model = playing()
        val player = model.playbackSession.value!!
        // While playing, removing the task does not stop the service. After an unplug broadcast
        // with state 0 pauses playback, the same call stops it.
        service.get().onTaskRemoved(null)
        assertFalse(shadowOf(service.get()).isStoppedBySelf)

        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        runUntil { !player.isPlaying }
        assertFalse(player.playWhenReady)
        service.get().onTaskRemoved(null)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun theHomeMenusExitStopsPlaybackAndSendsTheAppToTheBackground() {
        val controller = com.client.podlp.launchMainActivity()
        val activity = controller.get()
        val model = activity.playerViewModel
        model.playEpisodeAt("test", listOf(episode("003")), 0)
        runUntil { model.playbackSession.value?.isPlaying == true }
        val player = model.playbackSession.value!!
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        runUntil { notifications.allNotifications.isNotEmpty() }
        assertTrue(notifications.allNotifications.isNotEmpty())

        // The home menu: Search, Categories, Settings, About, Exit.
        com.client.podlp.pressKey(activity, KeyEvent.KEYCODE_MENU)
        // The menu's fifth entry, Exit. The test then waits until the player is idle and every
        // notification is gone, and checks that the activity's task moved back and that it
        // finished.
        com.client.podlp.pressKey(activity, KeyEvent.KEYCODE_5)
        runUntil { player.playbackState == Player.STATE_IDLE && notifications.allNotifications.isEmpty() }
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertFalse(player.playWhenReady)
        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun theEndOfEpisodeSleepTimerPausesWhenTheNextEpisodeBegins() {
        runBlocking(Dispatchers.IO) {
            // Saved at 3 500 of 5 000 ms, so 003 ends after about 1.5 s and 002 follows.
            dao.savePlaybackPosition("garden-hour-003", "https://feeds.example/garden-hour.xml", "1001", 3_500L, 5_000L)
        }
        val model = PlayerViewModel(app)
        model.playEpisodeAt("test", listOf(episode("003"), episode("002")), 0)
        runUntil { model.playbackSession.value?.isPlaying == true }
        val player = model.playbackSession.value!!
        model.setSleepTimer(SleepEndOfEpisode)

        // The timer lets 002 become current but not play. Once it has acted it falls back to
        // SleepOff.
        runUntil { player.currentMediaItem?.mediaId == "garden-hour-002" && !player.playWhenReady }
        assertEquals("garden-hour-002", player.currentMediaItem?.mediaId)
        assertFalse(player.playWhenReady)
        assertEquals(SleepOff, model.sleepTimer.value)
    }

    @Test
    fun key180OnTheMainScreenPausesAndResumes() {
        val controller = com.client.podlp.launchMainActivity()
        val activity = controller.get()
        val model = activity.playerViewModel
        model.playEpisodeAt("test", listOf(episode("003")), 0)
        runUntil { model.playbackSession.value?.isPlaying == true }
        val player = model.playbackSession.value!!

        // A full press of key code 180 pauses. The second press sends only ACTION_UP and still
        // resumes, so the key acts on its up event.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, 180))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, 180))
        runUntil { !player.playWhenReady }
        assertFalse(player.playWhenReady)

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, 180))
        runUntil { player.isPlaying }
        assertTrue(player.isPlaying)
        controller.pause().stop().destroy()
    }

    @Test
    fun thePlayerLinkOpensThePlayerWhileTheAppRuns() {
        // The player link is built before the app runs and is delivered through newIntent while
        // playback is going on.
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("podcastapp://app.example/player")).setClass(app, MainActivity::class.java)
        val controller = com.client.podlp.launchMainActivity()
        val model = controller.get().playerViewModel
        model.playEpisodeAt("test", listOf(episode("003")), 0)
        runUntil { model.playbackSession.value?.isPlaying == true }
        controller.newIntent(link)
        // The player's soft keys: the menu, pause (it plays), back.
        val texts = awaitTexts(controller.get()) { it.takeLast(3) == listOf("Menu", "Pause", "Back") }
        assertEquals("Sowing Broad Beans in Autumn", texts.first())
        assertEquals(listOf("Menu", "Pause", "Back"), texts.takeLast(3))
        controller.pause().stop().destroy()
    }
}
