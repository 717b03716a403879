/*
 * Launches the main activity with the StubHosts rule answering network calls, navigates straight
 * to a route and compares the screen's texts with what the served chart holds. One test checks the
 * first genres in order; the other checks a genre's title and its two podcasts.
 */
package com.client.podlp.ui.screens

import com.client.podlp.StubHosts
import com.client.podlp.awaitScreenTexts
import com.client.podlp.launchMainActivity
import com.client.podlp.ui.navigation.CategoriesListRoute
import com.client.podlp.ui.navigation.CategoryDetailRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Categories: the genre list, then a genre's top podcasts from the stand-in's chart. */
@RunWith(RobolectricTestRunner::class)
class CategoriesScreenTest {
    @get:Rule
    val hosts = StubHosts()

    @Test
    fun theCategoriesListShowsTheGenres() {
        val activity = launchMainActivity().get()
        activity.routeNavigator!!.navigate(CategoriesListRoute)

        // take(3) pins the first three genres in order without fixing the whole list.
        assertEquals(listOf("Arts", "Business", "Comedy"), awaitScreenTexts(activity) { "Arts" in it }.take(3))
    }

    @Test
    fun aGenreShowsItsTopPodcasts() {
        val activity = launchMainActivity().get()
        activity.routeNavigator!!.navigate(CategoryDetailRoute(1318, "Technology"))
        var texts = emptyList<String>()
        // The title can show before the podcasts load, so up to five waits look for the title plus
        // at least one more text; once texts holds the title, later rounds do nothing.
        repeat(5) { if ("Technology" !in texts) texts = awaitScreenTexts(activity) { "Technology" in it && it.size > 1 } }

        assertEquals(listOf("Technology", "Weekly Tech Roundup", "Byte Street"), texts)
    }
}
