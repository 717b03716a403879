/*
 * Exercises the player screen's keys against a real player session from the main activity's view
 * model. Before each test, openPlayer starts a one-episode queue and waits until it plays. It then
 * pauses and rewinds the player and opens the player screen by deep link, so every test starts
 * paused at position 0 on the player route. Tests press keys through press or dispatch raw
 * KeyEvents, then use runUntil to wait for the player or the view model to reflect them. The typed
 * time is read from the screen texts, and the mute overlay from the Compose semantics tree.
 */
package com.client.podlp.ui.screens

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import androidx.media3.common.Player
import com.client.podlp.activity.MainActivity
import com.client.podlp.launchMainActivity
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.pressKey
import com.client.podlp.screenTexts
import com.client.podlp.ui.navigation.PlayerRoute
import com.client.podlp.util.Util
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlin.time.Duration.Companion.seconds
import com.client.podlp.PlaybackHarness

/** The player screen's keys (PlayerKeyHandler), pressed as the user presses them, over a paused episode. */
@RunWith(RobolectricTestRunner::class)
class PlayerKeysTest : PlaybackHarness() {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * The view model's session, captured once playback started; the tests seek and read the
     * position through it.
     */
    private lateinit var player: Player

    @Before
    fun openPlayer() {
        controller = launchMainActivity()
        val model = controller.get().playerViewModel
        // A five-second episode, long enough for a 3000 ms seek and short enough that a typed 1:30
        // lies past its end.
        val episode = PodcastEpisode(
            "Sowing Broad Beans in Autumn", "Why November sowings come up first.", "1001",
            "https://feeds.example/garden-hour.xml", "https://media.example/garden-hour/003.wav", Util.FileSize(),
            null, "Mon, 17 Nov 2025 06:00:00 GMT", 5.seconds, "garden-hour-003"
        )
        model.playEpisodeAt("test", listOf(episode), 0)
        // Playback must have started before the !! below, and before pause and seek act on a
        // prepared player.
        runUntil { model.playbackSession.value?.isPlaying == true }
        player = model.playbackSession.value!!
        player.pause()
        player.seekTo(0)
        // Pause and seek apply asynchronously, so both are awaited; every test assumes a paused
        // player at 0.
        runUntil { !player.isPlaying && player.currentPosition == 0L }
        // The keys come as soon as the screen has opened.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("podcastapp://app.example/player")).setClass(app, MainActivity::class.java))
        // Runs the main looper until idle, so navigation and composition finish before any key is
        // sent.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
    }

    /**
     * Presses each code in order on the current activity; with no codes it does nothing.
     */
    private fun press(vararg codes: Int) = codes.forEach { pressKey(controller.get(), it) }

    /** The typed time, as the screen shows it under the position and the remaining time. */
    private fun typedTime(): String? = screenTexts(controller.get()).let { texts ->
        val remaining = texts.indexOfFirst { it.startsWith("-") }
        // Takes the text right after the first one starting with "-" and keeps it only if it
        // matches mm:ss or h:mm:ss, so null means no typed time is shown. If no text starts with
        // "-", indexOfFirst gives -1 and index 0 is checked instead.
        texts.getOrNull(remaining + 1)?.takeIf { Regex("(\\d+:)?\\d\\d:\\d\\d").matches(it) }
    }

    @Test
    fun digitsTypeATimeAndTheCentreKeySeeksThere() {
        // One digit fills from the right, so 3 reads 00:03.
        press(KeyEvent.KEYCODE_3)
        assertEquals("00:03", typedTime())
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // CENTER seeks to 3 s, which is 3000 ms. The seek lands asynchronously, hence the wait,
        // and afterwards the typed time is gone.
        runUntil { player.currentPosition == 3000L }
        assertEquals(3000L, player.currentPosition)
        assertEquals(null, typedTime())
    }

    @Test
    fun aTypedTimePastTheEndSeeksToTheEnd() {
        // 1:30 typed as 1, 3, 0; the episode is shorter.
        press(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_0)
        // Digits shift in from the right: 1 gives 00:01, then 00:13, then 01:30. That is 90 s
        // against a 5 s episode.
        assertEquals("01:30", typedTime())
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Any position past 0 means the seek has landed; the check below allows 20 ms between
        // position and duration.
        runUntil { player.currentPosition > 0 }
        // The player stops a frame short of its end.
        assertEquals(player.duration.toDouble(), player.currentPosition.toDouble(), 20.0)
    }

    @Test
    fun theTypedTimeTakesSixDigitsAtMostAndBackClearsIt() {
        // Six ones fill hours, minutes and seconds; the seventh digit below leaves the shown time
        // unchanged.
        repeat(6) { press(KeyEvent.KEYCODE_1) }
        assertEquals("11:11:11", typedTime())
        press(KeyEvent.KEYCODE_2)
        assertEquals("11:11:11", typedTime())
        // BACK clears the typed time but stays on the player route, as the route check shows.
        press(KeyEvent.KEYCODE_BACK)
        assertEquals(null, typedTime())
        assertTrue(controller.get().routeNavigator!!.controller.currentDestination!!.hasRoute(PlayerRoute::class))
    }

    @Test
    fun rightAndLeftSeekByAStepThatGrowsWhileHeldAndResetsOnRelease() {
        val model = controller.get().playerViewModel
        val start = player.currentPosition
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // One tap of RIGHT at the base step of 1.0 moves forward by 3000 ms.
        runUntil { player.currentPosition == start + 3000L }
        assertEquals(start + 3000L, player.currentPosition)
        assertEquals(1.0f, model.seekStep.value)

        // Held: each repeat of the key grows the step by a twentieth; the release sets it back.
        val now = SystemClock.uptimeMillis()
        // Three ACTION_DOWN events share one down time, with repeat counts 0 to 2, to act as a
        // held key. The 20 ms idle after each lets its seek and step change run.
        for (repeat in 0..2) {
            controller.get().dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, repeat))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // The step ends three factors of 1.05 up, about 1.1576, compared within 1e-4 for float
        // rounding.
        assertEquals(1.05f * 1.05f * 1.05f, model.seekStep.value as Float, 1e-4f)
        // ACTION_UP of the same key ends the hold.
        controller.get().dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1.0f, model.seekStep.value)
        // The three leftward seeks from 3000 ms end at 0, the lowest position.
        assertEquals(0L, player.currentPosition)
    }

    @Test
    fun theCallKeyTogglesPlayback() {
        // From the paused start the first CALL plays and the second pauses, each awaited.
        press(KeyEvent.KEYCODE_CALL)
        runUntil { player.isPlaying }
        assertTrue(player.isPlaying)
        press(KeyEvent.KEYCODE_CALL)
        runUntil { !player.isPlaying }
        assertFalse(player.isPlaying)
    }

    /** The content descriptions the screen shows (the mute overlay is an icon described "Muted"). */
    private fun descriptions(): List<String> {
        val found = mutableListOf<String>()
        // A depth-first walk of the unmerged tree that adds each node's content descriptions,
        // which come as a list per node.
        fun visit(node: androidx.compose.ui.semantics.SemanticsNode) {
            node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription)?.let { found += it }
            node.children.forEach(::visit)
        }
        // Searches every view under the decor view, so each Compose root found adds its whole
        // tree.
        fun find(view: android.view.View) {
            if (view is androidx.compose.ui.node.RootForTest) visit(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(controller.get().window.decorView)
        return found
    }

    @Test
    fun aVendorSpeakerKeyShowsTheMuteOverlayAndASecondOneASecondLaterTakesItAway() {
        assertFalse("Muted" in descriptions())
        // One vendor's speaker-key action shows the overlay; the second press below uses another
        // vendor's action.
        app.sendBroadcast(Intent("com.kodiak.intent.action.SPEAKER_BUTTON"))
        runUntil { "Muted" in descriptions() }
        assertTrue("Muted" in descriptions())
        // The receiver's one-a-second throttle reads System.currentTimeMillis, the wall clock on this host.
        Thread.sleep(1001)
        // Sent just over 1000 ms after the first, so the throttle lets it through and it hides the
        // overlay again.
        app.sendBroadcast(Intent("com.sonim.intent.action.PHONE_SPEAKER_KEY"))
        runUntil { "Muted" !in descriptions() }
        assertFalse("Muted" in descriptions())
    }
}
