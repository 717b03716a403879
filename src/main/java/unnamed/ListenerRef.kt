package unnamed

import androidx.media3.common.Player

/** Keeps the player's recorded state in step with what it reports, posting each update. */
class ListenerRef(private val owner: ExoPlayerImpl) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        owner.playbackInfoUpdateHandler.handler.post {
            if (!owner.playerReleased) owner.playbackInfo = ExoPlayerImpl.PlaybackInfo.of(owner.exoPlayer)
        }
    }
}
