/*
 * Loads podcast data over HTTP GET, upgrading http URLs to https before each feed request.
 * loadFeed and fetchFeed read the response body and parse it on IoDispatcher. lookupFeedUrl
 * queries the iTunes lookup endpoint and is the fallback when loadFeed gets no feed URL. The
 * streaming methods only wrap blocks in BlockFlow, so their work starts when the flow is
 * collected. Non-2xx statuses and, in fetchFeed and lookupFeedUrl, non-cancellation exceptions
 * turn into null. CancellationException is rethrown so that coroutine cancellation still
 * propagates.
 */
package unnamed

import java.util.concurrent.CancellationException

class ItunesFeedLoader(
    val country: String
) : PodcastApi {

    override suspend fun loadFeed(searchTerm: String?, feedUrl: String, index: Int): Any? {
        // The lookup runs only when feedUrl is empty and searchTerm is present; an empty feedUrl
        // with a null term passes the empty string through.
        var url = if (feedUrl.length != 0 || searchTerm == null) {
            feedUrl
        } else {
            lookupFeedUrl(searchTerm) ?: throw Exception("Feed URL not found")
        }
        if (url.startsWith("http://")) {
            // replace rewrites every occurrence of the prefix text, not only the leading one.
            url = url.replace("http://", "https://") // upgrade plain HTTP to HTTPS
        }
        val client = HttpClientHolder.instance.client()
        val builder = RequestBuilder()
        UrlBuilders.takeFrom(builder.url, url)
        builder.setMethod(HttpVerb.GET)
        val response = HttpCall(builder, client, 20).execute()
        val status = response.status.code
        // Any status outside 200..299, such as 404, is logged and yields null.
        if (200 > status || status >= 300) {
            Logger.error(response.status.code, "Failed to fetch feed: ")
            return null
        }
        val source = ResponseBodies.asSource(ResponseBodies.readBody(response))
        val parser = ParseFeedBlock(source, index, searchTerm, url, 600, 50, null)
        // Returns a flow rather than parsed items; parsing runs on IoDispatcher when the flow is
        // collected.
        return FlowOps.flowOn(BlockFlow(3, parser), IoDispatcher.instance)
    }

    override fun fetchBatch(feedUrls: ArrayList<String>): BlockFlow = BlockFlow(3, BatchFetchBlock(feedUrls, this, null, 4))
    override fun streamLookup(term: String): BlockFlow = BlockFlow(3, LookupBlock(this, term, null))
    override fun stream(): BlockFlow = BlockFlow(3, StreamBlock(this, null, 1))
    override suspend fun fetchFeed(url: String): Any? {
        try {
            // The URL is held in a ValueRef, so the parsing block receives the upgraded https
            // value.
            val target = ValueRef()
            target.value = url
            if (url.startsWith("http://")) {
                target.value = (target.value as String).replace("http://", "https://")
            }
            val client = HttpClientHolder.instance.client()
            val requestUrl = target.value as String
            val builder = RequestBuilder()
            UrlBuilders.takeFrom(builder.url, requestUrl)
            builder.setMethod(HttpVerb.GET)
            val response = HttpCall(builder, client, 20).execute()
            val source = ResponseBodies.asSource(ResponseBodies.readBody(response))
            return CoroutineUtil.withContext(IoDispatcher.instance, ParseSingleFeedBlock(target, source, null, 2))
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            return null
        }
    }

    override fun fetchItems(index: Int, term: String): BlockFlow = BlockFlow(3, FetchItemsBlock(term, index, this, null))
    override suspend fun lookupFeedUrl(searchTerm: String): String? {
        try {
            val client = HttpClientHolder.instance.client()
            val builder = RequestBuilder()
            UrlBuilders.takeFrom(builder.url, "https://itunes.apple.com/lookup")
            // The search term goes out as the id parameter, together with this loader's country.
            RequestParams.addParam(builder, "id", searchTerm)
            RequestParams.addParam(builder, "country", country)
            builder.setMethod(HttpVerb.GET)

            val response = HttpCall(builder, client, 20).execute()

            val status = response.status.code
            if (200 > status || status >= 300) {
                return null
            }
            // The lookup body is parsed on the default dispatcher, and the result is cast to a
            // nullable String.
            return CoroutineUtil.withContext(DispatcherHolder.defaultDispatcher, ReadLookupBlock(response, null, 0)) as String?
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            return null
        }
    }
}
