package unnamed

import com.client.podlp.models.PodcastLookup
import io.ktor.client.call.body
import kotlinx.coroutines.CoroutineScope

/** Reads an iTunes lookup answer: the first result's feed URL, null when there is none. */
class ReadLookupBlock(private val response: ApiResponse, completion: Any?, variant: Int) : ContextBlock() {
    override suspend fun run(scope: CoroutineScope): Any? =
        response.real.body<PodcastLookup>().results.firstOrNull()?.feedUrl
}
