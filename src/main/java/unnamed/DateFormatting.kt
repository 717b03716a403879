package unnamed

import android.content.Context

object DateFormatting {
    /** An episode's publication date as the episode row shows it. */
    @JvmStatic
    fun formatPublished(context: Context?, published: String, continuation: Continuation): Any? =
        callSuspend(continuation) { published }
}
