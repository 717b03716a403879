package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.io.InputStream

/**
 * ItunesFeedLoader.loadFeed's body: reads the feed (at most maxItems episodes) and emits it as a
 * Podcast with page index of its episodes, pageSize of them, and whether more pages follow.
 */
open class ParseFeedBlock(
    private val source: InputStream,
    private val index: Int,
    private val podcastId: String?,
    private val feedUrl: String,
    private val maxItems: Int,
    private val pageSize: Int,
    completion: Any?,
) : FlowBlock() {
    override suspend fun run(collector: FlowCollector<Any?>) {
        val podcast = readFeed(source, feedUrl, podcastId, maxItems)
        val from = (index * pageSize).coerceAtMost(podcast.episodes.size)
        val to = (from + pageSize).coerceAtMost(podcast.episodes.size)
        collector.emit(podcast.copy(episodes = podcast.episodes.subList(from, to), hasMoreEpisodes = to < podcast.episodes.size))
    }
}
