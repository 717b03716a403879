package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import com.client.podlp.provider.PodcastIndexTrendingResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

/**
 * Where the Podcast Index term search goes. Its address is not in the tree (the block that held
 * it is missing, and the client's other addresses are hidden strings), so this names none: a
 * reserved .invalid host, which no resolver answers. The request is signed first
 * (PodcastIndexClient.buildAuthHeaders), whose hash algorithm's name is hidden too: the search
 * fails there and shows its error.
 */
const val INDEX_SEARCH_ADDRESS = "https://podcast-index-search.invalid/"

/**
 * PodcastIndexClient.fetchByTerm: the podcasts the Podcast Index finds for term, with the client's
 * auth headers, as pages of HostBatch then EmptyBatch; a failed request throws SearchException, as
 * the iTunes search does.
 */
class TermSearchBlock(private val term: String, private val client: PodcastIndexClient, completion: Any?) : FlowBlock() {
    override suspend fun run(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        try {
            val response = HttpClientProvider.instance.client().get(INDEX_SEARCH_ADDRESS) {
                for ((name, value) in client.buildAuthHeaders()) header(name as String, value)
                parameter("term", term)
            }
            if (response.status.value !in 200..299) throw IOException("Podcast Index search answered " + response.status.value)
            val feeds = withContext(IoDispatcher.instance) { response.body<PodcastIndexTrendingResponse>().feeds }
            val entries = feeds.map { HostEntry(it.id.toString(), it.url, it.title, it.image, it.author, it.categories?.values?.firstOrNull(), false, null) }
            entries.chunked(50).forEach { collector.emit(HostBatch(it)) }
            collector.emit(EmptyBatch)
        } catch (e: IOException) {
            throw SearchException("Network I/O error during podcast search", e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw SearchException("An unexpected error occurred: ${e.message}", e)
        }
    }
}
