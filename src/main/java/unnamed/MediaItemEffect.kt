/*
 * Seeks the player to a known resume position, then sets the view model's resume state to null.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.media3.common.Player
import com.client.podlp.ui.components.PlayerViewModel
import kotlinx.coroutines.CoroutineScope

/** Kind 11: a known resume position is sought once, then cleared. */
class MediaItemEffect(
    private val player: Player,
    private val model: PlayerViewModel,
    private val resumeState: State<Any?>,
    continuation: Any?,
    private val kind: Int
) : SuspendCallback() {
    override suspend fun run(scope: CoroutineScope) {
        // A null position ends the effect with no seek and leaves the state as it is.
        val position = resumeState.value as Long? ?: return
        player.seekTo(position)
        model.resumeState.value = null
    }
}
