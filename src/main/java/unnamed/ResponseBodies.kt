package unnamed

import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.readRawBytes
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.ByteArrayInputStream
import java.io.InputStream

/** Reading a response's body: its bytes, and those bytes as a stream. */
object ResponseBodies {
    @JvmStatic
    suspend fun readBody(response: ApiResponse): ByteArray = response.real.readRawBytes()

    /** The body as a channel to read (Ktor's bodyAsChannel). */
    @JvmStatic
    suspend fun readChannel(response: ApiResponse): BodyChannel = BodyChannel(response.real.bodyAsChannel())

    /** The channel as a stream of its bytes. */
    @JvmStatic
    fun toStream(channel: BodyChannel): BodyStream = BodyStream(channel.real.toInputStream())

    @JvmStatic
    fun asSource(body: ByteArray): InputStream = ByteArrayInputStream(body)
}
