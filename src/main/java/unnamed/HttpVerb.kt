package unnamed

import io.ktor.http.HttpMethod

/** Ktor's HTTP methods under the names the request code uses. */
object HttpVerb {
    @JvmField
    val GET = HttpMethod.Get

    @JvmField
    val POST = HttpMethod.Post
}
