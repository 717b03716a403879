package unnamed

import java.net.URL

/** A JSON document fetched over HTTPS from url. */
class JsonFetcher(private val url: URL) {
    companion object {
        @JvmStatic
        fun getUrl(fetcher: JsonFetcher?): URL = fetcher!!.url
    }
}

/** Takes the fetched document (JSONObject) and a continuation. */
typealias JsonHandler = (Any?, Any?) -> Any?

/** Takes the error text and a continuation. */
typealias ErrorHandler = (Any?, Any?) -> Any?
