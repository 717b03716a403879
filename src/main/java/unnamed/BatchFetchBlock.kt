package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** ItunesFeedLoader.fetchBatch: each feed in turn, as fetchFeed reads it; feeds that fail are left out. */
class BatchFetchBlock(private val feedUrls: List<String>, private val loader: ItunesFeedLoader, completion: Any?, variant: Int) :
    FlowBlock() {
    override suspend fun run(collector: FlowCollector<Any?>) {
        for (url in feedUrls) loader.fetchFeed(url)?.let { collector.emit(it) }
    }
}
