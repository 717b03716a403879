package unnamed

import androidx.media3.common.Player
import com.client.podlp.ui.components.PlayerViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * While the player screen shows, reads the player twice a second into the model: the progress
 * (unless the slider is being dragged), whether it plays, and whether it is loading.
 */
class PlayerProgressFollower(private val player: Player, private val model: PlayerViewModel) {
    private var job: Job? = null

    fun start() {
        job = MainScope().launch {
            while (isActive) {
                val duration = player.duration
                if (!model.isSeeking.value && duration > 0) {
                    model.progress.value = (player.currentPosition.toFloat() / duration).coerceIn(0f, 1f)
                }
                model.isPlaying.value = player.isPlaying
                model.loadingState.value = player.playbackState == Player.STATE_BUFFERING
                delay(500)
            }
        }
    }

    fun stop() {
        job?.cancel()
    }
}
