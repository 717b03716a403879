package unnamed

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession

/**
 * Fixed answers, by kind:
 * - 7: the playback notification's id outside launcher mode, Media3's default id.
 * - 20: the event telling player listeners that releasing the player timed out.
 */
class ConstantProvider(val kind: Int) : NotificationIdProvider, ListenerSet.Event<Player.Listener> {
    override fun getNotificationId(mediaSession: MediaSession): Int = DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID

    override fun invoke(listener: Player.Listener) {
        listener.onPlayerError(
            ExoPlaybackException.createForUnexpected(
                ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE),
                PlaybackException.ERROR_CODE_TIMEOUT
            )
        )
    }
}
