package unnamed

import androidx.media3.session.DefaultMediaNotificationProvider

/**
 * Where the playback notification goes. In launcher mode it takes the launcher notification's slot
 * on the "app_launcher" channel, and releaseCallback posts the launcher notification again once
 * the service ends; otherwise it uses Media3's default id on "default_channel_id".
 */
class PlaybackCoordinator(val releaseCallback: HttpCall, val launcherMode: Boolean) {
    val channelId: String = if (launcherMode) "app_launcher" else "default_channel_id"

    val notificationId: Int =
        if (launcherMode) HttpCall.LAUNCHER_NOTIFICATION_ID else DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID
}
