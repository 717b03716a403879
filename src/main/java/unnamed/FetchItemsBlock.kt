package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** ItunesFeedLoader.fetchItems: the top podcasts of genre index in the loader's country. */
class FetchItemsBlock(private val term: String, private val index: Int, private val loader: ItunesFeedLoader, completion: Any?) :
    FlowBlock() {
    override suspend fun run(collector: FlowCollector<Any?>) =
        fetchTopPodcastsByGenre(loader, loader.country, index, collectorOf(collector))
}
