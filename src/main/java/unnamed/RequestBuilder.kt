package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder

/** A request being built: hands on to Ktor's HttpRequestBuilder (real). */
class RequestBuilder {
    @JvmField
    val real = HttpRequestBuilder()

    @JvmField
    val url: URLBuilder = real.url

    fun setMethod(method: HttpMethod) {
        real.method = method
    }
}
