package unnamed

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/** The connected player as the player screen and its key handler hold it. */
open class PlaybackController(player: Player) : ForwardingPlayer(player), PlayerHandle {
    override fun selectValue(speed: Float) = setPlaybackSpeed(speed)

    /** The player screen's listener (PlayerListener kind 0) shows the player's state from the start. */
    override fun addListener(listener: Player.Listener) {
        super.addListener(listener)
        if (listener is PlayerListener) listener.follow(this)
    }
}
