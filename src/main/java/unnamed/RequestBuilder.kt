package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.util.reflect.TypeInfo

/** A request being built: hands on to Ktor's HttpRequestBuilder (real). */
class RequestBuilder {
    @JvmField
    val real = HttpRequestBuilder()

    @JvmField
    val url: URLBuilder = real.url

    @JvmField
    val headers = HeadersBuilder(real.headers)

    /** The body to send, set as a field by Java code; it goes on the request with its type when the request is made. */
    @JvmField
    var body: Any? = null

    private var bodyType: TypeInfo? = null

    fun setMethod(method: HttpMethod) {
        real.method = method
    }

    fun setBodyType(type: BodyTypeInfo) {
        bodyType = type.real
    }

    /** The request with its body on it. */
    fun build(): HttpRequestBuilder {
        val body = body
        val type = bodyType
        if (body != null && type != null) real.setBody(body, type)
        return real
    }

    /** The play report's forms of setMethod. */
    fun withMethod(method: HttpMethod) = setMethod(method)

    @set:JvmName("assignMethod")
    var method: HttpMethod
        get() = real.method
        set(value) = setMethod(value)
}
