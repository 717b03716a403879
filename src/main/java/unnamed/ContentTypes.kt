package unnamed

import io.ktor.http.ContentType

/** The content types the request code sends. */
object ContentTypes {
    @JvmField
    val json = MediaType(ContentType.Application.Json)
}
