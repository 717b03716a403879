package unnamed

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

/** Kind 0: a tap on the artwork plays or pauses and shows the touch controls. */
class ControlsToggle(private val player: Player, private val controlsVisible: MutableState<Any?>, private val kind: Int) : Callback0 {
    override fun invoke(): Any {
        if (player.isPlaying) player.pause() else player.play()
        controlsVisible.value = true
        return UnitResult.a
    }
}
