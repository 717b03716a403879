package unnamed

import androidx.media3.common.Player
import com.client.podlp.ui.components.PlayerViewModel
import kotlinx.coroutines.CoroutineScope

/** On each new player (kind 9): a player left idle with its queue (after a failed stream, say) is prepared again. */
class PlayerItemEffect(private val player: Player?, private val model: PlayerViewModel, continuation: Any?, private val kind: Int) : SuspendCallback() {
    override suspend fun run(scope: CoroutineScope) {
        val player = player ?: return
        if (player.playbackState == Player.STATE_IDLE && player.mediaItemCount > 0 && model.errorMessage.value == null) player.prepare()
    }
}
