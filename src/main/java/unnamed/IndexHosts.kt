package unnamed

import com.client.podlp.models.Podcast

/**
 * The Podcast Index lookups resolveHosts makes, handed on to PodcastIndexClient: a batch of ids,
 * one id, and a feed URL, each as directory entries.
 */
class IndexHosts(private val client: PodcastIndexClient) {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchBatchByGuids(guids: List<String>): List<HostEntry> = client.fetchBatchByGuids(guids) as List<HostEntry>

    suspend fun fetchByFeedId(id: String): HostEntry? = client.fetchByFeedId(id) as HostEntry?

    suspend fun fetchByUrl(url: String): HostEntry? = (client.fetchByUrl(url) as Podcast?)?.let { podcast ->
        HostEntry(podcast.id, podcast.feedUrl, podcast.title, podcast.imageUrl, podcast.artist, podcast.category, false, null)
    }
}
