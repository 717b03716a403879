package unnamed

import io.ktor.client.statement.readRawBytes
import java.io.ByteArrayInputStream
import java.io.InputStream

/** Reading a response's body: its bytes, and those bytes as a stream. */
object ResponseBodies {
    @JvmStatic
    suspend fun readBody(response: ApiResponse): ByteArray = response.real.readRawBytes()

    @JvmStatic
    fun asSource(body: ByteArray): InputStream = ByteArrayInputStream(body)
}
