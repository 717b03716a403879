package unnamed

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

/** Ktor's URLBuilder.takeFrom, as the request code calls it. */
object UrlBuilders {
    @JvmStatic
    fun takeFrom(builder: URLBuilder, url: String): URLBuilder = builder.takeFrom(url)
}
