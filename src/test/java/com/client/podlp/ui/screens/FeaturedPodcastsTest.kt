/*
 * Checks the featured podcasts two ways: on the search screen, where stored sponsors show before
 * any search, and straight through the app container's featuredPodcasts flow, collected to its
 * end. The sponsor helper fixes every Sponsor field but feed, id, title and local image. The
 * second test stores four sponsors and expects the flow to emit the kept ones, then a finishing
 * event.
 */
package com.client.podlp.ui.screens

import com.client.podlp.StubHosts
import com.client.podlp.awaitScreenTexts
import com.client.podlp.data.db.Sponsor
import com.client.podlp.launchMainActivity
import com.client.podlp.ui.navigation.SearchRoute
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.HostEntry
import unnamed.LoadFinished
import unnamed.SponsorsLoaded

/** The featured podcasts: SponsorSyncJob variant 5 over the sponsors table. */
@RunWith(RobolectricTestRunner::class)
class FeaturedPodcastsTest {
    @get:Rule
    val hosts = StubHosts()

    private fun sponsor(feedUrl: String, id: String?, title: String, localImageUri: String? = null) =
        Sponsor(feedUrl, id, title, "", null, null, "", "Artist", "Arts", "", localImageUri)

    @Test
    fun theStoredSponsorsShowOnTheSearchScreenBeforeASearch() {
        val activity = launchMainActivity().get()
        runBlocking {
            // The sponsor is stored after launch but before the search screen opens, so the screen
            // finds it on its first load.
            activity.lazyAppContainer.value.sponsorDao.insertSponsors(listOf(sponsor("https://feeds.example/garden-hour.xml", "11", "Featured Garden")))
        }

        activity.routeNavigator!!.navigate(SearchRoute)
        // Idling lets the navigation and the screen's first load run before the texts are polled.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val texts = awaitScreenTexts(activity) { "Featured Garden" in it }
        assertTrue(texts.toString(), "Featured Garden" in texts)
    }

    @Test
    fun aSponsorWithNeitherFeedNorIdIsDroppedOneIsKeptPerFeedOrIdAndAMissingImageFileIsForgotten() {
        val activity = launchMainActivity().get()
        val repo = activity.lazyAppContainer.value
        val emitted = runBlocking {
            repo.sponsorDao.insertSponsors(
                listOf(
                    sponsor("https://feeds.example/a.xml", "1", "First A", "/nowhere/a.png"),
                    sponsor("", "", "Neither"),
                    // Two blank feeds (the table's keys differ) with one id: the id decides.
                    sponsor(" ", "7", "Seven A"),
                    sponsor("  ", "7", "Seven B"),
                )
            )
            // toList collects until the flow completes, so the test also proves that the flow
            // ends.
            repo.featuredPodcasts().toList()
        }

        val loaded = emitted.first() as SponsorsLoaded
        val hostsShown = loaded.hosts.map { it as HostEntry }
        // First A is kept; Neither, with empty feed and id, is dropped; Seven A and Seven B share
        // id 7, and Seven A is the one kept.
        assertEquals(listOf("First A", "Seven A"), hostsShown.map { it.name })
        // The image path points at no file, so the entry's image is cleared.
        assertNull(hostsShown.first().localImageUri)
        assertTrue(hostsShown.all { it.sponsored })
        // The featured source's address is in no file of the app, so no source opens and the
        // flow ends after the stored sponsors.
        assertEquals(listOf(loaded, LoadFinished.INSTANCE), emitted)
    }
}
