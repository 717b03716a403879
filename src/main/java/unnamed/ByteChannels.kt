package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.writeFully
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** Ktor's writer scope (real): the channel a writer coroutine fills. */
typealias WriterScope = io.ktor.utils.io.WriterScope

/** Ktor's channel copy (real). */
object ByteChannels {
    suspend fun copyTo(source: ByteReadChannel, target: ByteWriteChannel, limit: Long): Long = source.copyTo(target, limit)
}

/** A blocking stream read into a channel. */
class PumpSource(@JvmField val input: InputStream)

/** The context a pump runs in. */
class PumpContext(@JvmField val context: CoroutineContext)

/** Reads source into channel, bufferSize bytes at a time, until the stream ends. */
class ChannelPump(private val context: PumpContext, private val source: PumpSource, private val channel: ByteWriteChannel, private val bufferSize: Long) {
    suspend fun run(closeSource: Boolean) {
        val buffer = ByteArray(bufferSize.toInt())
        try {
            while (true) {
                val read = source.input.read(buffer)
                if (read < 0) break
                channel.writeFully(buffer, 0, read)
            }
        } finally {
            if (closeSource) source.input.close()
        }
    }
}
