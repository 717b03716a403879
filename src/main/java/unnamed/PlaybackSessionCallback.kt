package unnamed

import androidx.media3.session.MediaSession

/**
 * The session's callback; kind 8 is the playback session's, which accepts every controller with
 * the default commands.
 */
class PlaybackSessionCallback(val kind: Int) : MediaSession.Callback
