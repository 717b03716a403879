/*
 * Looks up podcasts for a term through the iTunes search endpoint and emits them to a Collector.
 * LookupBlock.run wraps its flow collector with collectorOf and passes the loader and term to
 * searchPodcasts. A 2xx response is decoded on the IO dispatcher, split by toBatches and emitted
 * as HostBatch values, then EmptyBatch.
 */
package unnamed

import com.client.podlp.models.ItunesSearchResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun Collector.searchPodcasts(repository: ItunesFeedLoader, term: String) {
    try {
        val client = HttpClientProvider.instance.client()

        val response = client.get("https://itunes.apple.com/search") {
            parameter("term", term)
            parameter("country", repository.country)
            parameter("limit", 50)
            parameter("entity", "podcast")
        }

        // Any non-2xx status emits only EmptyBatch, so collectors see an empty result rather than
        // an exception.
        if (response.status.value in 200..299) {
            val results: List<*> = withContext(Dispatchers.IO) {
                response.body<ItunesSearchResponse>().results
            }
            // Each batch is emitted in turn, followed by the end marker.
            toBatches(results).forEach { emit(HostBatch(it)) }
            emit(EmptyBatch)
        } else {
            emit(EmptyBatch)
        }
    } catch (e: IOException) {
        throw SearchException("Network I/O error during podcast search", e)
    } catch (e: CancellationException) {
        // This catch must stay ahead of the generic Exception catch; otherwise cancellation would
        // be wrapped in SearchException instead of propagating.
        throw e
    } catch (e: Exception) {
        throw SearchException("An unexpected error occurred: ${e.message}", e)
    }
}

/** ItunesFeedLoader.streamLookup: the podcasts the iTunes search finds for term. */
class LookupBlock(private val loader: ItunesFeedLoader, private val term: String, completion: Any?) : FlowBlock() {
    override suspend fun run(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) =
        collectorOf(collector).searchPodcasts(loader, term)
}
