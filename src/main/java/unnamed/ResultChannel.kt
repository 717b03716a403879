package unnamed

import android.media.AudioManager

/**
 * Reads the music stream's state from the AudioManager. The kind number tells apart the uses the
 * callers make of this channel; the player's volume state is kind 6.
 */
class ResultChannel(val kind: Int, val audioManager: AudioManager?) {
    fun isMuted(): Boolean = audioManager!!.isStreamMute(AudioManager.STREAM_MUSIC)

    /** The value the channel holds as a state (DispatchTask's search results and query). */
    private var state = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    /** A channel over a state its holder keeps (the search screen's results and query). */
    @Suppress("UNCHECKED_CAST")
    constructor(state: kotlinx.coroutines.flow.MutableStateFlow<*>) : this(0, null) {
        this.state = state as kotlinx.coroutines.flow.MutableStateFlow<Any?>
    }

    fun getValue(): Any? = state.value

    /** Sets the value; the first argument is unused. */
    fun set(unused: Any?, value: Any?) {
        state.value = value
    }

    fun compareAndSet(expected: Any?, value: Any?): Boolean = state.compareAndSet(expected, value)
}
