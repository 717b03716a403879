package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** PodcastIndexClient.fetchRecent: the trending podcasts in the client's language. */
class ClientTaskBlock(private val client: PodcastIndexClient, completion: Any?, variant: Int) : FlowBlock() {
    override suspend fun run(collector: FlowCollector<Any?>) =
        fetchTopPodcastsFromIndex(client, PodcastIndexClient.resolveLanguage(client), collectorOf(collector))
}
