package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpStatement

/**
 * A built request ready to run on client: Ktor's HttpStatement. The third argument of the
 * compiled form (its default-arguments mask) is not used.
 */
class RequestStatement(builder: RequestBuilder, client: HttpClient, mask: Int) {
    constructor(builder: RequestBuilder, client: ApiClient, mask: Int) : this(builder, client.real, mask)

    private val statement = HttpStatement(builder.build(), client)

    suspend fun execute(): ApiResponse = ApiResponse(statement.execute())
}

/** The request code's name for a RequestStatement. */
@Suppress("FunctionName")
fun HttpCall(builder: RequestBuilder, client: HttpClient, mask: Int) = RequestStatement(builder, client, mask)
