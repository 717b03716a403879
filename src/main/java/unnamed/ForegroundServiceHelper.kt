/*
 * Promotes a service to the foreground under a notification id, typed as media playback; both
 * methods make the same three-argument call and differ only in the API level each declares.
 */
package unnamed

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.annotation.RequiresApi

/** Starts a service in the foreground as a media-playback service. */
object ForegroundServiceHelper {
    @RequiresApi(34)
    fun startForegroundApi34(service: Service, id: Int, notification: Notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
    }

    @RequiresApi(29)
    fun startForegroundApi29(service: Service, id: Int, notification: Notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
    }
}
