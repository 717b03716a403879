package unnamed

import android.content.Context

object DateFormatting {
    /** An episode's publication date as the episode row shows it (DateFormatUtils.formatLocalized). */
    @JvmStatic
    fun formatPublished(context: Context?, published: String, continuation: Continuation): Any? =
        callSuspend(continuation) { DateFormatUtils.formatLocalized(context!!, published) }
}
