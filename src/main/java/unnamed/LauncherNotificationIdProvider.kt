package unnamed

import android.content.Context
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession

/**
 * The playback notification's id in launcher mode (kind 0): the launcher notification's slot, so
 * playback takes its place on the launcher while it runs.
 */
class LauncherNotificationIdProvider(val kind: Int, val context: Context) : DefaultMediaNotificationProvider.NotificationIdProvider {
    override fun getNotificationId(mediaSession: MediaSession): Int = HttpCall.LAUNCHER_NOTIFICATION_ID
}
