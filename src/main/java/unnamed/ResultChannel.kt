package unnamed

import android.media.AudioManager

/**
 * Reads the music stream's state from the AudioManager. The kind number tells apart the uses the
 * callers make of this channel; the player's volume state is kind 6.
 */
class ResultChannel(val kind: Int, val audioManager: AudioManager) {
    fun isMuted(): Boolean = audioManager.isStreamMute(AudioManager.STREAM_MUSIC)
}
