package unnamed

import io.ktor.client.request.parameter

/** Ktor's HttpRequestBuilder.parameter, as the request code calls it. */
object RequestParams {
    @JvmStatic
    fun addParam(builder: RequestBuilder, key: String, value: Any?) = builder.real.parameter(key, value)
}
