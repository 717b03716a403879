package unnamed

import androidx.media3.common.Player

/** The player a player-screen task drives: the session's MediaController. */
typealias MediaPlayerController = Player
