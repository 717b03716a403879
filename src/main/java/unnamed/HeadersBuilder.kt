package unnamed

import io.ktor.http.HttpHeaders

/** A request's headers: Ktor's HeadersBuilder (real), with a header's values as one mutable list. */
class HeadersBuilder(private val real: io.ktor.http.HeadersBuilder) {
    /** Throws when value can't be a header value. */
    fun checkValue(value: String) = HttpHeaders.checkHeaderValue(value)

    /** The values of the header name, as the list the builder holds (made empty when it has none). */
    fun valuesOf(name: String): MutableList<String> {
        if (real.getAll(name) == null) real.appendAll(name, emptyList())
        return real.getAll(name) as MutableList<String>
    }
}
