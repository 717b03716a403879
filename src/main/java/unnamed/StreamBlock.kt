package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** ItunesFeedLoader.stream: the trending podcasts of the loader's country. */
class StreamBlock(private val loader: ItunesFeedLoader, completion: Any?, variant: Int) : FlowBlock() {
    override suspend fun run(collector: FlowCollector<Any?>) =
        fetchTopPodcastsFromIndex(loader, loader.country, collectorOf(collector))
}
