package com.client.podlp.ui.screens

import com.client.podlp.StubHosts
import com.client.podlp.awaitScreenTexts
import com.client.podlp.launchMainActivity
import com.client.podlp.ui.navigation.RecommendedPodcastsRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Collector
import unnamed.EmptyBatch
import unnamed.SearchResult
import unnamed.resolveHosts

/** Recommended podcasts: a podroll's ids and feed URLs resolved through the Podcast Index. */
@RunWith(RobolectricTestRunner::class)
class RecommendedPodcastsScreenTest {
    @get:Rule
    val hosts = StubHosts()

    @Test
    fun thePodrollsLookupsFallBackAsTheCodeDoesAndTheScreenShowsWhatIsFound() {
        val activity = launchMainActivity().get()
        val emitted = ArrayList<SearchResult>()
        // The client signs its requests with a hash whose algorithm's name is a hidden string: the
        // batch lookup answers its empty list (a success, so no lookup id by id follows) and the
        // feed URL's lookup answers null. Only the end marker comes.
        runBlocking {
            resolveHosts("guid-1,guid-2", "https://feeds.example/garden-hour.xml", activity.lazyAppContainer.value,
                object : Collector {
                    override suspend fun emit(value: SearchResult) {
                        emitted.add(value)
                    }
                })
        }
        assertEquals(listOf<SearchResult>(EmptyBatch), emitted)

        activity.routeNavigator!!.navigate(RecommendedPodcastsRoute("Morning Garden Hour", "guid-1", "https://feeds.example/garden-pests.xml"))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(listOf("Morning Garden Hour"), awaitScreenTexts(activity) { it.isNotEmpty() })
    }
}
