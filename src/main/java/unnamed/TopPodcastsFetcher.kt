/*
 * Two suspend functions fetch a podcast chart over HTTP through the shared client, parse the body
 * on the IO dispatcher, and emit results to a FlowCollector as HostBatch pages of at most 50,
 * followed by EmptyBatch. The genre fetcher wraps I/O and other errors in SearchException, while
 * the index fetcher swallows them and emits EmptyBatch. Both rethrow cancellation.
 */
package unnamed

import android.util.Log
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.CancellationException

// Utility for fetching top podcasts by genre using Apple RSS feeds.
suspend fun fetchTopPodcastsByGenre(
    api: PodcastApi,
    country: String,
    genreId: Int,
    collector: FlowCollector<SearchResult>,
) {
    try {
        // Country and genre are placed straight into the path. The feed is asked for up to 100
        // entries, so at most two pages follow if the feed honours that limit.
        val url = "https://itunes.apple.com/$country/rss/toppodcasts/limit=100/genre=$genreId/json"
        val client = HttpClientFactory.client()
        val resp = client.get(url)
        // A non-2xx response is not treated as an error: no pages are emitted, only the EmptyBatch
        // below.
        if (resp.status.value in 200..299) {
            val podcasts = withContext(Dispatchers.IO) { parseItunesRSSResponse(resp) }
            podcasts.chunked(50).forEach { page ->
                collector.emit(HostBatch(page))
            }
        }
        collector.emit(EmptyBatch)
    } catch (e: IOException) {
        throw SearchException("Network I/O error during category podcasts fetch", e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw SearchException("An unexpected error occurred: ${e.message}", e)
    }
}

suspend fun fetchTopPodcastsFromIndex(
    api: IndexPodcastApi,
    country: String,
    collector: FlowCollector<SearchResult>,
) {
    try {
        MathFunction.decode(-1442568940793364438L)
        MathFunction.decode(-1442569030987677654L)
        val client = HttpClientFactory.client()
        val url = MathFunction.decode(-1442569138361860054L)
        // The URL and both query parameter names come from MathFunction.decode; the request passes
        // the country and a count of 50.
        val resp = client.get(url) {
            parameter(MathFunction.decode(-1442569297275650006L), country)
            parameter(MathFunction.decode(-1442569318750486486L), 50)
        }
        if (resp.status.value in 200..299) {
            val list = withContext(Dispatchers.IO) { parseTrendingPodcastsResponse(resp) }
            // With a requested count of 50, chunking normally yields a single page.
            list.chunked(50).forEach { page ->
                collector.emit(HostBatch(page))
            }
            collector.emit(EmptyBatch)
        } else {
            // On a non-2xx status, only a debug log with the status code is written before
            // EmptyBatch is emitted.
            Log.d(MathFunction.decode(-1442569344520290262L), MathFunction.decode(-1442569434714603478L) + resp.status.value)
            collector.emit(EmptyBatch)
        }
    } catch (e: Exception) {
        if (e is CancellationException) {
            throw e
        }
        // Any other exception, network errors included, is swallowed and reported to the collector
        // as EmptyBatch, unlike in fetchTopPodcastsByGenre.
        collector.emit(EmptyBatch)
    }
}
