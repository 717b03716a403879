/*
 * Drives the podcast page of two feeds through its menu's episode search, using key presses and
 * typed text as a user would, and checks what the screen then shows. Each test opens the page with
 * the view-podcast intent and waits for an episode title before pressing MENU and then 2, so the
 * page is drawn before the menu is opened. The first test also reads the episode index kept for
 * the feed. The second binds the playback service before the activity starts, and the After method
 * destroys it so the service does not outlive its test.
 */
package com.client.podlp.ui.screens

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.client.podlp.StubHosts
import com.client.podlp.activity.MainActivity
import com.client.podlp.awaitScreenTexts
import com.client.podlp.data.db.PodcastDatabase
import com.client.podlp.launchMainActivity
import com.client.podlp.openDialogs
import com.client.podlp.pressKey
import com.client.podlp.viewTexts
import com.client.podlp.windows
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The podcast page's menu searches its episodes by the words of their titles and notes. */
@RunWith(RobolectricTestRunner::class)
class SearchEpisodesTest {
    @get:Rule
    val hosts = StubHosts()

    @Test
    fun aWordOfTheNotesFindsItsEpisodeAndAWordOfNoneSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        val controller = launchMainActivity()
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/harbour-tales.xml")
        )
        val activity = controller.get()
        awaitScreenTexts(activity) { "The Lantern Returns" in it }

        pressKey(activity, KeyEvent.KEYCODE_MENU)
        // The menu is the only open dialog, and its second text is checked to be the search entry
        // before key 2 is pressed.
        assertEquals("Search episodes", viewTexts(openDialogs().single().window!!.decorView)[1])
        pressKey(activity, KeyEvent.KEYCODE_2)
        awaitScreenTexts(activity) { "Search episodes" in it }

        // Commits the word straight into the focused search field; the only title found is Low
        // Tide, matched by a word of its notes.
        type(activity, "Boathouse")
        assertEquals(listOf("Low Tide"), awaitScreenTexts(activity) { "Low Tide" in it })
        // The index is kept for the feed: its notes as plain text.
        val rows = runBlocking { PodcastDatabase.getInstance(app).episodeIndexDao().getForFeed("https://feeds.example/harbour-tales.xml") }
        assertEquals(
            "The boathouse keeps its secret for one more night. Tide tables: tides.",
            rows.single { it.guid == "harbour-tales-s1e2" }.description.trim()
        )

        // Appends to the same field, so the query becomes Boathouse submarine; it matches no
        // episode, and the screen's last text is the empty-result message.
        type(activity, " submarine")
        assertEquals("No episodes found", awaitScreenTexts(activity) { "No episodes found" in it }.last())
    }

    /** The playback service the episode page's player binds to, ended after the test. */
    private var playback: org.robolectric.android.controller.ServiceController<com.client.podlp.services.PlaybackService>? = null

    @org.junit.After
    fun endPlayback() {
        playback?.destroy()
    }

    @Test
    fun theDpadReachesAnEpisodeFoundAndTheCentreKeyOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // Bound before the activity launches so the episode page opened at the end has a player to
        // bind to; it is kept in the field so the After method can destroy it.
        playback = com.client.podlp.bindPlaybackService()
        val controller = launchMainActivity()
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/night-shift.xml")
        )
        val activity = controller.get()
        awaitScreenTexts(activity) { "Lighthouse Keeper" in it }
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        pressKey(activity, KeyEvent.KEYCODE_2)
        awaitScreenTexts(activity) { "Search episodes" in it }
        type(activity, "tram")
        awaitScreenTexts(activity) { "The Last Tram" in it }

        // A single DOWN is expected to reach The Last Tram, the one result found, and CENTRE then
        // opens that episode's page.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)

        assertEquals(listOf("Play", "The Last Tram"), awaitScreenTexts(activity) { "Play" in it }.take(2))
    }

    /** Types into the focused field as the keyboard does. */
    private fun type(activity: android.app.Activity, words: String) {
        // Prefers the focus in the topmost shown window, such as a dialog, and falls back to the
        // activity's focus; commitText with 1 leaves the cursor after the committed text, as a
        // keyboard does.
        val focused = windows().lastOrNull { it.isShown }?.findFocus() ?: activity.currentFocus
        focused!!.onCreateInputConnection(EditorInfo())!!.commitText(words, 1)
    }
}
