package unnamed

import androidx.media3.common.Player

/** The player a screen or key handler controls: the session's MediaController. */
typealias PlaybackHandle = Player
