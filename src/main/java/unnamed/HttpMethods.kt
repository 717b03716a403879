package unnamed

import io.ktor.http.HttpMethod

/** Ktor's request methods (real), as Java code names them. */
object HttpMethods {
    @JvmField
    val GET = HttpMethod.Get

    @JvmField
    val POST = HttpMethod.Post
}
