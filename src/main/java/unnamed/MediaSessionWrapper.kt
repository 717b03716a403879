/*
 * Builds the playback media session from the player, session activity, buttons, callback, extras
 * and bitmap loader, and records each wrapper in a process-wide map keyed by session id. Writes to
 * that map go under a lock. impl owns the session, and session and player read through it.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.common.util.BitmapLoader
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession

/**
 * The playback service's media session. impl holds the session itself; sessionsById lists the
 * sessions of this process by id, as long as they are not released.
 */
class MediaSessionWrapper(
    context: Context,
    player: Player,
    sessionActivity: PendingIntent,
    customLayout: List<CommandButton>,
    mediaButtonPreferences: List<CommandButton>,
    commandButtonsForMediaItems: List<CommandButton>,
    callback: MediaSession.Callback,
    sessionExtras: Bundle,
    tokenExtras: Bundle,
    bitmapLoader: BitmapLoader
) {
    val impl = Impl(
        MediaSession.Builder(context, player)
            .setSessionActivity(sessionActivity)
            .setCustomLayout(customLayout)
            .setMediaButtonPreferences(mediaButtonPreferences)
            .setCommandButtonsForMediaItems(commandButtonsForMediaItems)
            .setCallback(callback)
            .setSessionExtras(sessionExtras)
            .setExtras(tokenExtras)
            .setBitmapLoader(bitmapLoader)
            .build()
    )

    val session: MediaSession get() = impl.session

    val player: Player get() = impl.session.player

    init {
        synchronized(sessionLock) {
            // This runs after impl is set, because properties initialise in order. A later session
            // with the same id replaces the earlier entry.
            sessionsById[impl.id] = this
        }
    }

    class Impl(val session: MediaSession) {
        val id: String get() = session.id

        /**
         * Release does not touch sessionsById.
         */
        fun release() = session.release()
    }

    companion object {
        /**
         * The lock for sessionsById, a plain HashMap that does no locking of its own.
         */
        @JvmField
        val sessionLock = Any()

        @JvmField
        val sessionsById = HashMap<String, MediaSessionWrapper>()
    }
}
