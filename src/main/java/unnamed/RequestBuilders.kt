package unnamed

import io.ktor.client.request.header
import io.ktor.client.request.parameter

/** Ktor's header and parameter on a request being built (real). */
object RequestBuilders {
    @JvmStatic
    fun header(builder: RequestBuilder, name: String, value: String) = builder.real.header(name, value)

    @JvmStatic
    fun parameter(builder: RequestBuilder, name: String, value: Any?) = builder.real.parameter(name, value)
}
