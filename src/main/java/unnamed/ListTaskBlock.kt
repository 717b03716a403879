package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** PodcastIndexClient.lookupByGuids: each feed in turn, as fetchByUrl finds it; feeds it doesn't find are left out. */
class ListTaskBlock(private val feedUrls: List<String>, private val client: PodcastIndexClient, completion: Any?, variant: Int) :
    FlowBlock() {
    override suspend fun run(collector: FlowCollector<Any?>) {
        for (url in feedUrls) client.fetchByUrl(url)?.let { collector.emit(it) }
    }
}
