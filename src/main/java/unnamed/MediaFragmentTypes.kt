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
