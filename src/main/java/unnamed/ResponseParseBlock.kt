/*
 * Decodes a Podcast Index response body into the shape its variant selects: a feed URL, a Podcast,
 * one HostEntry or a list of them. The three single-feed variants give null when the answer has no
 * feed, and any variant other than 4, 5 or 6 is read as a batch.
 */
package unnamed

import com.client.podlp.models.Podcast
import com.client.podlp.provider.PodcastIndexBatchByGuidResponse
import com.client.podlp.provider.PodcastIndexByFeedUrlResponse
import com.client.podlp.provider.PodcastIndexFeedDetails
import io.ktor.client.call.body
import kotlinx.coroutines.CoroutineScope

/**
 * Reads a Podcast Index answer, by variant: 4 the podcast's feed URL (fetchByGuid), 5 the podcast
 * (fetchByUrl), 6 its directory entry (fetchByFeedId), 8 the entries of a batch (fetchBatchByGuids).
 */
class ResponseParseBlock(private val response: ApiResponse, completion: Any?, private val variant: Int) : ContextBlock() {
    override suspend fun run(scope: CoroutineScope): Any? = when (variant) {
        4 -> response.real.body<PodcastIndexByFeedUrlResponse>().feed?.url
        // Fields the feed does not supply are filled with empty strings or null, and the numeric
        // id becomes its decimal text.
        5 -> response.real.body<PodcastIndexByFeedUrlResponse>().feed?.let { feed ->
            Podcast(feed.id.toString(), feed.url, feed.title, "", null, "", feed.author, firstCategory(feed), feed.image)
        }
        6 -> response.real.body<PodcastIndexByFeedUrlResponse>().feed?.let(::entryOf)
        else -> response.real.body<PodcastIndexBatchByGuidResponse>().feeds.map(::entryOf)
    }

    /**
     * Takes the first value of the categories map in its iteration order; a missing or empty map
     * yields an empty string.
     */
    private fun firstCategory(feed: PodcastIndexFeedDetails): String = feed.categories?.values?.firstOrNull() ?: ""

    private fun entryOf(feed: PodcastIndexFeedDetails) =
        HostEntry(feed.id.toString(), feed.url, feed.title, feed.image, feed.author, firstCategory(feed), false, null)
}
