package unnamed

import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator

/**
 * Buffering limits for streamed and local playback, and target buffer bytes per player name;
 * loadControl is the player's load control built from them.
 */
class LoadControlConfig(
    allocator: DefaultAllocator,
    minBufferMsStreaming: Int,
    minBufferMsLocal: Int,
    maxBufferMsStreaming: Int,
    maxBufferMsLocal: Int,
    bufferForPlaybackMsStreaming: Int,
    bufferForPlaybackMsLocal: Int,
    bufferForPlaybackAfterRebufferMsStreaming: Int,
    bufferForPlaybackAfterRebufferMsLocal: Int,
    prioritizeTimeOverSizeThresholds: Boolean,
    targetBufferBytes: Map<*, *>
) {
    val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
        .setAllocator(allocator)
        .setBufferDurationsMsForStreaming(
            minBufferMsStreaming, maxBufferMsStreaming,
            bufferForPlaybackMsStreaming, bufferForPlaybackAfterRebufferMsStreaming
        )
        .setBufferDurationsMsForLocalPlayback(
            minBufferMsLocal, maxBufferMsLocal,
            bufferForPlaybackMsLocal, bufferForPlaybackAfterRebufferMsLocal
        )
        .setPrioritizeTimeOverSizeThresholds(prioritizeTimeOverSizeThresholds)
        .apply { targetBufferBytes.forEach { (name, bytes) -> setPlayerTargetBufferBytes(name as String, bytes as Int) } }
        .build()

    companion object {
        /** Throws IllegalArgumentException when value1 (named name1) is below value2 (named name2). */
        fun assertGreaterOrEqual(name1: String, value1: Int, value2: Int, name2: String) {
            Assertions.checkArgument(value1 >= value2, "$name1 cannot be less than $name2")
        }
    }
}
