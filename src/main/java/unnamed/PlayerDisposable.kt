package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.navigation.NavController

/** Kind 29: while the player screen shows, a queue emptied under it (playback stopped) leaves the screen. */
class PlayerDisposable(private val player: Player, private val navController: NavController, private val kind: Int) : Callback1 {
    override fun invoke(value: Any?): Any {
        val listener = object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                if (timeline.isEmpty) navController.popBackStack()
            }
        }
        player.addListener(listener)
        return object : DisposableEffectResult {
            override fun dispose() = player.removeListener(listener)
        }
    }
}
