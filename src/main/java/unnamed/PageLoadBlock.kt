package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

/**
 * PodcastIndexClient.fetchPage: the top podcasts of genre page, in the country of the client's
 * language tag (else the device's).
 */
class PageLoadBlock(private val page: Int, private val client: PodcastIndexClient, completion: Any?) : FlowBlock() {
    override suspend fun run(collector: FlowCollector<Any?>) {
        val country = Locale.forLanguageTag(client.languageTag).country.ifEmpty { Locale.getDefault().country }
        fetchTopPodcastsByGenre(client, country.lowercase(), page, collectorOf(collector))
    }
}
