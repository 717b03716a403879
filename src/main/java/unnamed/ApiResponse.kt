package unnamed

import io.ktor.client.statement.HttpResponse

/** A response of the directory clients: Ktor's HttpResponse (real) and its status. */
class ApiResponse(@JvmField val real: HttpResponse) {
    val status: ResponseStatus get() = ResponseStatus(real.status.value)
}

/** A response's status code, as value and as code. */
class ResponseStatus(@JvmField val value: Int) {
    val code: Int get() = value

    override fun toString(): String = value.toString()
}
