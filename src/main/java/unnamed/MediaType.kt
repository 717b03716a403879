package unnamed

import io.ktor.http.ContentType

/** A content type: Ktor's ContentType (real). */
class MediaType(@JvmField val real: ContentType) {
    override fun toString(): String = real.toString()
}
