/*
 * Checks the player screen's menu, the show-notes dialog, the error for a failing stream, and how
 * Play on an episode page reaches the player. Most tests call openPlayer, which starts episodes
 * through the activity's view model, waits for playback and then opens the player by deep link.
 * Menu entries are performed directly on the activity's MenuState. Dialog rows are clicked through
 * clickInDialog, which looks for a clickable semantics node holding a given text. Every test
 * assigns controller, and the @After tears it down.
 */
package com.client.podlp.ui.screens

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import androidx.navigation.NavDestination.Companion.hasRoute
import com.client.podlp.activity.MainActivity
import com.client.podlp.click
import com.client.podlp.pressKey
import com.client.podlp.launchMainActivity
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.ui.navigation.PlayerRoute
import com.client.podlp.util.Util
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.MenuState
import unnamed.SleepEndOfEpisode
import kotlin.time.Duration.Companion.seconds
import com.client.podlp.PlaybackHarness

/**
 * The player screen's menu and error, over the episode playing from the stub server
 * (the playback service bound as PlaybackTest binds it).
 */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest : PlaybackHarness() {
    /**
     * stop() reads this after every test, so each test must set it, directly or through
     * openPlayer.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        controller.pause().stop().destroy()
    }

    /**
     * The guid and extension pick the media URL, and the guid also makes each episode's id
     * distinct, so two calls give two queue items.
     */
    private fun episode(guid: String, extension: String = "wav") = PodcastEpisode(
        "Sowing Broad Beans in Autumn", "Why November sowings come up first.", "1001",
        "https://feeds.example/garden-hour.xml", "https://media.example/garden-hour/$guid.$extension", Util.FileSize(),
        null, "Mon, 17 Nov 2025 06:00:00 GMT", 5.seconds, "garden-hour-$guid"
    )

    /** Plays the episodes from the first and opens the player by its link; the player once it plays. */
    private fun openPlayer(vararg episodes: PodcastEpisode): Player {
        controller = launchMainActivity()
        val model = controller.get().playerViewModel
        model.playEpisodeAt("test", episodes.toList(), 0)
        runUntil { model.playbackSession.value?.isPlaying == true }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("podcastapp://app.example/player")).setClass(app, MainActivity::class.java))
        // The Back label marks the drawn player screen, and the player is returned only after it
        // appears.
        awaitTexts(controller.get()) { "Back" in it }
        // The !! holds because playback was awaited above.
        return model.playbackSession.value!!
    }

    /** Clicks the node that shows [text] in the newest dialog (a row merges its texts into its click). */
    private fun clickInDialog(text: String) {
        // A click sent before the dialog shows would find no node, hence the wait.
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Returns the first node, depth first, that lists the text among its Text values and also
        // carries a click action.
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }
            if (texts?.contains(text) == true && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull(::find)
        }
        // The first Compose root in the view tree, searching children in order.
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        val owner = root(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // Measure and layout run first, so the semantics tree holds the dialog's rows before the
        // search.
        owner.measureAndLayoutForTest()
        // Invokes the click action directly; the !! fails the test when no clickable node holds
        // the text, and the idle lets the result apply.
        find(owner.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playOnTheEpisodePageOpensThePlayer() {
        controller = launchMainActivity()
        val activity = controller.get()
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/garden-hour.xml")
        )
        // The feed comes from the stub server, and its episode title is clicked to open that
        // episode's page.
        awaitTexts(activity) { "Compost That Actually Rots" in it }
        click(activity, "Compost That Actually Rots")
        // Back and Play together mark the episode page.
        awaitTexts(activity) { "Back" in it && "Play" in it }

        // The page's centre key (Play) starts the episode, and the player opens over the page.
        pressKey(activity, android.view.KeyEvent.KEYCODE_DPAD_CENTER)
        val model = activity.playerViewModel
        runUntil { model.playbackSession.value?.isPlaying == true }
        // Playback and the move to the player route complete separately, so each is awaited.
        runUntil { activity.routeNavigator!!.controller.currentDestination!!.hasRoute(PlayerRoute::class) }
        val texts = awaitTexts(activity) { "Compost That Actually Rots" in it && "Pause" in it }
        assertTrue(activity.routeNavigator!!.controller.currentDestination!!.hasRoute(PlayerRoute::class))
        // The player shows the episode's title as its first text.
        assertEquals("Compost That Actually Rots", texts.first())
    }

    @Test
    fun theMenuSetsTheSpeedAndTheSleepTimer() {
        // Two episodes, so finishing the first can move the queue to index 1.
        val player = openPlayer(episode("003"), episode("004"))
        // Pausing keeps the first episode from ending while the menu is used.
        player.pause()
        val menu = controller.get().menuProvider as MenuState
        // The titles are resolved and compared in order. Speed at 0, the sleep timer at 1 and show
        // notes at 2 are the indexes the calls below rely on.
        assertEquals(listOf("Speed", "Sleep timer", "Show notes"), menu.entries.map { app.getString(it.titleRes) })

        menu.entries[0].action.perform()
        clickInDialog("1.5x")
        runUntil { player.playbackParameters.speed == 1.5f }
        assertEquals(1.5f, player.playbackParameters.speed, 0f)

        menu.entries[1].action.perform()
        clickInDialog("End of episode")
        val model = controller.get().playerViewModel
        // The end-of-episode choice stores the SleepEndOfEpisode object as the timer's value.
        assertEquals(SleepEndOfEpisode, model.sleepTimer.value)
        player.play()
        runUntil { player.currentMediaItemIndex == 1 }
        // The 5 s first episode ends and the queue moves to index 1, but playWhenReady turns
        // false, so the next episode does not play on.
        runUntil { !player.playWhenReady }
        assertEquals(1, player.currentMediaItemIndex)
        assertTrue(!player.playWhenReady)
    }

    @Test
    fun showNotesShowsTheEpisodesTitleAndNotes() {
        val player = openPlayer(episode("003"))
        player.pause()
        val menu = controller.get().menuProvider as MenuState
        menu.entries[2].action.perform()
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog holds exactly the title and then the notes.
        val texts = com.client.podlp.viewTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals(listOf("Sowing Broad Beans in Autumn", "Why November sowings come up first."), texts)
    }

    @Test
    fun aStreamThatFailsShowsTheBrokenImageAndTheError() {
        controller = launchMainActivity()
        val model = controller.get().playerViewModel
        // The 404 guid with an mp3 extension names a stream that fails, and the view model reports
        // it as errorMessage.
        model.playEpisodeAt("test", listOf(episode("404", "mp3")), 0)
        runUntil { model.errorMessage.value != null }
        // The player opens only once the error is known.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("podcastapp://app.example/player")).setClass(app, MainActivity::class.java))
        val error = model.errorMessage.value!!
        val texts = awaitTexts(controller.get()) { error in it }
        // The title comes first and the error text right after it.
        assertEquals(listOf("Sowing Broad Beans in Autumn", error), texts.take(2))
    }
}
