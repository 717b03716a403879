package unnamed

import androidx.media3.common.Player
import com.client.podlp.ui.components.PlayerViewModel

/**
 * Kind 1, run on each frame while the player screen shows: the played share of the episode goes
 * to the view model's slider position, unless the slider is being dragged (state holds true).
 */
class PositionUpdater(
    private val player: Player?,
    private val model: PlayerViewModel?,
    private val state: StateHolder?,
    private val kind: Int
) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? {
        val player = player ?: return Unit
        if (state?.getValue() == true) return Unit
        val duration = player.duration
        if (duration > 0L) model?.playbackPositionState?.value = player.currentPosition.toFloat() / duration
        return Unit
    }
}
