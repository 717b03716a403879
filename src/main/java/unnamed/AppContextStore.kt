package unnamed

import android.content.Context

/**
 * Built lazily by MainActivity from the application context (ServiceFactory kind 1).
 */
class AppContextStore(private val context: Context)
