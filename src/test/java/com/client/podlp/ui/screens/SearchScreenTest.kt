/*
 * Tests the Search screen on the main activity. A search intent, the home menu, the D-pad and the
 * centre key each act on the query in the activity's search view model. The tests then read back
 * the texts on screen, the current navigation destination or the view model's state. The helpers
 * openSearch and pressCentre go straight to SearchRoute and idle the main looper, so the screen is
 * composed before a test sets its query. Two tests change process-wide state, the hosts system
 * property and the stored directory setting; the one that changes the setting puts it back in a
 * finally block.
 */
package com.client.podlp.ui.screens

import android.content.Intent
import android.view.KeyEvent
import com.client.podlp.activity.MainActivity
import com.client.podlp.awaitScreenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.client.podlp.StubHosts
import com.client.podlp.launchMainActivity
import com.client.podlp.pressKey
import com.client.podlp.ui.navigation.SearchRoute
import com.client.podlp.ui.navigation.PodcastRoute
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.toList
import unnamed.ContextLocaleSource
import unnamed.PreferenceKeys

/** The Search screen: a query searches the directory (the local stand-in) through ItunesFeedLoader. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule
    val hosts = StubHosts()

    @Test
    fun aSearchIntentShowsTheMatchingPodcastsWithTheirArtists() {
        val app = RuntimeEnvironment.getApplication()
        val controller = launchMainActivity()

        // The query is in upper case, yet the titles below contain Garden, so matching does not
        // depend on case.
        controller.newIntent(Intent(Intent.ACTION_SEARCH).setClass(app, MainActivity::class.java).putExtra("query", "GARDEN"))

        val texts = awaitScreenTexts(controller.get()) { "Ada Fernley" in it }
        // Three matching titles come first and then one artist name; a podcast whose title lacks
        // the word must not appear.
        assertEquals(
            listOf("Morning Garden Hour", "Green Row Radio", "Garden Pests Explained", "Ada Fernley"),
            texts
        )
        assertFalse("The Allotment Diaries" in texts)
    }

    @Test
    fun theHomeMenusSearchOpensTheScreenClearedOfTheLastSearch() {
        val app = RuntimeEnvironment.getApplication()
        val controller = launchMainActivity()
        val activity = controller.get()
        controller.newIntent(Intent(Intent.ACTION_SEARCH).setClass(app, MainActivity::class.java).putExtra("query", "GARDEN"))
        awaitScreenTexts(activity) { "Ada Fernley" in it }
        // Leaves the search screen while the view model still holds the garden query and its
        // results.
        activity.routeNavigator!!.controller.popBackStack()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        pressKey(activity, KeyEvent.KEYCODE_MENU)
        // MENU opens the home menu and key 1 picks its search entry.
        pressKey(activity, KeyEvent.KEYCODE_1)

        assertTrue(activity.routeNavigator!!.controller.currentDestination!!.hasRoute(SearchRoute::class))
        // Opening search from the menu clears the query and the results that the shared view model
        // kept from the earlier search.
        assertEquals("", activity.searchViewModel.searchQuery.value)
        assertEquals(emptyList<Any>(), activity.searchViewModel.results.value)
        assertFalse("Morning Garden Hour" in awaitScreenTexts(activity) { "Morning Garden Hour" !in it })
    }

    @Test
    fun theCentreKeySearchesForTheQueryTyped() {
        val activity = openSearch()
        // Setting the query alone does not search; the centre key below starts it.
        activity.searchViewModel.searchQuery.value = "night"

        pressCentre(activity)

        var texts = emptyList<String>()
        // Repeats the wait at most five times and stops once the title is on screen, so a single
        // slow search does not fail the test.
        repeat(5) { if ("Night Shift Stories" !in texts) texts = awaitScreenTexts(activity) { "Night Shift Stories" in it } }
        // A search for night finds these two podcasts, in this order.
        assertEquals(listOf("Night Shift Stories", "Harbour Lane Audio"), texts)
    }

    @Test
    fun theDpadMovesThroughTheResultsAndTheCentreKeyOpensTheOneChosen() {
        val activity = openSearch()
        activity.searchViewModel.searchQuery.value = "garden"
        pressCentre(activity)
        awaitScreenTexts(activity) { "Garden Pests Explained" in it }

        // After two DOWN presses, the centre key must open a podcast page whose route carries the
        // Garden Pests Explained feed URL.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressCentre(activity)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // toRoute rebuilds the PodcastRoute from the entry's arguments, which gives the feed URL
        // that was navigated to.
        val entry = activity.routeNavigator!!.controller.currentBackStackEntry!!
        assertTrue(entry.destination.hasRoute(PodcastRoute::class))
        assertEquals("https://feeds.example/garden-pests.xml", entry.toRoute<PodcastRoute>().feedUrl)
    }

    @Test
    fun theDpadPastTheLastResultScrollsTheListAndKeepsTheLastChosen() {
        val activity = openSearch()
        activity.searchViewModel.searchQuery.value = "garden"
        pressCentre(activity)
        awaitScreenTexts(activity) { "Garden Pests Explained" in it }

        // The third DOWN is past the last of the two results: PodcastUtilsKt.handleKeyNavigation hands it to EdgeScrollCoroutine.
        repeat(3) { pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        // Idling lets the scroll started by the extra DOWN run to its end before the centre key is
        // pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        pressCentre(activity)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val entry = activity.routeNavigator!!.controller.currentBackStackEntry!!
        assertEquals("https://feeds.example/garden-pests.xml", entry.toRoute<PodcastRoute>().feedUrl)
        // An uncaught exception leaves its crash report (Application's handler) behind.
        assertFalse(java.io.File(activity.filesDir, "pending_crash.json").exists())
    }

    @Test
    fun anEmptyQueryDoesNotSearchAndAFailingSearchShowsItsError() {
        val activity = openSearch()
        // Points the hosts at port 1 on the local machine, so the later garden search cannot
        // connect and shows its network error.
        System.setProperty(unnamed.HOSTS_PROPERTY, "http://127.0.0.1:1")
        // A query of only spaces counts as empty: the centre key must not search, and the screen
        // stays without text.
        activity.searchViewModel.searchQuery.value = "   "

        pressCentre(activity)
        val afterEmpty = awaitScreenTexts(activity) { it.isNotEmpty() }

        activity.searchViewModel.searchQuery.value = "garden"
        pressCentre(activity)
        val afterFailure = awaitScreenTexts(activity) { it.isNotEmpty() }

        assertEquals(emptyList<String>(), afterEmpty)
        assertTrue(afterFailure.toString(), "Network I/O error during podcast search" in afterFailure)
    }

    @Test
    fun withThePodcastIndexSettingTheSameSearchGoesToThatClient() {
        val activity = openSearch()
        val settings = ContextLocaleSource(activity)
        // Stores the choice that sends searches to the Podcast Index client; the finally block
        // stores itunes again, whatever the outcome of the test.
        runBlocking { settings.set(PreferenceKeys.API_SERVICE, "podcastindex") }
        try {
            activity.searchViewModel.searchQuery.value = "garden"
            pressCentre(activity)
            val texts = awaitScreenTexts(activity) { it.isNotEmpty() }

            // The iTunes search of the same stand-in finds Morning Garden Hour; the Podcast Index
            // search signs its request with a hash whose algorithm's name is a hidden string, so it
            // fails there and shows its error.
            assertTrue(texts.toString(), texts.any { it.startsWith("An unexpected error occurred: StringDecoder#") })
            assertFalse("Morning Garden Hour" in texts)
        } finally {
            runBlocking { settings.set(PreferenceKeys.API_SERVICE, "itunes") }
        }
    }

    @Test
    fun theTrendingPodcastsAddressIsHiddenSoTheirRequestEndsWithNoneFound() {
        val activity = launchMainActivity().get()
        // Collects the whole flow; it completes after emitting just the empty-batch marker.
        val emitted = runBlocking { activity.lazyAppContainer.value.trendingPodcasts().toList() }

        assertEquals(listOf<Any?>(unnamed.EmptyBatch), emitted)
    }

    /**
     * Launches the activity and navigates to SearchRoute; idling the main looper lets navigation
     * and composition finish before the caller sets a query.
     */
    private fun openSearch(): MainActivity {
        val activity = launchMainActivity().get()
        activity.routeNavigator!!.navigate(SearchRoute)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * In these tests the centre key both starts a search and opens the focused result.
     */
    private fun pressCentre(activity: MainActivity) = pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
}
