package unnamed

import androidx.media3.common.Player
import kotlin.time.Duration.Companion.milliseconds

/** Kind 0: the typed time as the player shows it while it is typed, for example "01:30". */
class MessageContent(private val player: Player, private val kind: Int) : Callback1 {
    override fun invoke(value: Any?): Any = DateFormatUtils.formatDuration((value as InputState).pinPosition.milliseconds)
}
