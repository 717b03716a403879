package unnamed

import android.content.Context
import androidx.media3.session.DefaultMediaNotificationProvider

/** The playback notification: its id, channel and channel name, and its small icon. */
class NotificationSpec(
    context: Context,
    notificationIdProvider: NotificationIdProvider,
    channelId: String,
    channelNameResourceId: Int
) : DefaultMediaNotificationProvider(context, notificationIdProvider, channelId, channelNameResourceId) {
    var smallIconResourceId: Int = 0
        set(value) {
            field = value
            setSmallIcon(value)
        }
}
