package unnamed

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.encodeURLPathPart
import io.ktor.http.takeFrom

/** Ktor's URL builder (real) under the play report's names. */
object UrlParser {
    fun parse(url: String): URLBuilder = URLBuilder(url)

    fun takeFrom(builder: URLBuilder, url: Url): URLBuilder = builder.takeFrom(url)
}

/** Ktor's URL encoding (real): mode 3 encodes a path segment. */
object UrlCodec {
    fun encode(mode: Int, value: String): String = value.encodeURLPathPart()
}

/** The app's shared HTTP client holder, as the play report names it. */
object HttpClients {
    val shared get() = HttpClientHolder.instance
}
