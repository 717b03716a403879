package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A podcast page's feed: observe(feedUrl) loads it through HostSource.loadPodcast (a page given
 * only the podcast's id passes an empty URL, and the feed is found by the directory's lookup) and
 * emits the Podcast; a feed that cannot be fetched throws.
 */
class EpisodeRepository(private val hostSource: HostSource, private val podcastId: String?) {
    fun observe(feedUrl: String): Flow<Any?> = flow {
        emit(hostSource.loadPodcast(podcastId, feedUrl) ?: throw FeedUnavailableException(feedUrl))
    }
}

/** The feed answered with an error status. */
class FeedUnavailableException(feedUrl: String) : Exception("Failed to fetch feed: $feedUrl")
