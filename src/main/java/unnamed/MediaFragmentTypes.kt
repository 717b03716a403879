package unnamed

import androidx.media3.common.util.ParsableByteArray

/*
 * What the media fragments under invented names (NullTrackOutput, PositionClock) compile against:
 * Media3's own classes where the calls match, else a type with just the members they use.
 */

/** Where an extractor puts one track's format and samples. */
interface SampleOutput {
    fun format(format: TrackFormat)

    fun setDuration(durationUs: Long)

    fun sampleData(data: ParsableByteArray, length: Int, part: Int)

    fun sampleBytes(length: Int, data: ParsableByteArray)

    fun sampleData(input: InputReader, length: Int, allowEndOfInput: Boolean): Int

    fun readData(input: InputReader, length: Int, allowEndOfInput: Boolean): Int

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, crypto: SampleCrypto?)
}

/** A source an extractor reads bytes from: -1 at its end. */
interface InputReader {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
}

/** A sample's encryption data. */
class SampleCrypto

/** The rate a media clock runs at: its speed, and the microseconds that pass per real millisecond. */
class PlaybackRate(speed: Float) : ClockRate() {
    @JvmField
    val usPerMs: Long = Math.round(speed * 1000.0)

    init {
        this.speed = speed
    }

    companion object {
        @JvmField
        val DEFAULT = PlaybackRate(1.0f)
    }
}

/** The system's elapsed-time clock, as a media clock is built on it. */
class SystemTimeSource

object TimeUtils {
    @JvmStatic
    fun msToUs(ms: Long): Long = androidx.media3.common.util.Util.msToUs(ms)
}

/** A data store's version counter shared between processes, made when first used. */
class CounterStore(@JvmField val counter: kotlin.Lazy<Counter>)

