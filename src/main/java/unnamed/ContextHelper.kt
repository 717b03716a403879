package unnamed

import android.content.Context

/**
 * The application context handed to HostSource.
 */
class ContextHelper(private val context: Context)

/** AutoDownloadWorker's name for the same HostSource argument. */
typealias LocaleSource = ContextHelper
