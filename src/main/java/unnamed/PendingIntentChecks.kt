/*
 * Reports whether a PendingIntent launches an activity; callable only on API 31 and later.
 */
package unnamed

import android.app.PendingIntent
import androidx.annotation.RequiresApi

object PendingIntentChecks {
    @RequiresApi(31)
    fun isActivity(pendingIntent: PendingIntent): Boolean = pendingIntent.isActivity
}
