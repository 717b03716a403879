/*
 * Runs the launcher-time steps for MainActivity in a fixed order. It routes the search and
 * deep-link intents, refreshes configuration, then reads the update state to decide on the update
 * notification, a date-based banner, a success toast and cleanup of a downloaded APK. Results
 * reach the UI only through the three MutableStateFlow fields given by the caller. A launcher-only
 * update prompt runs last.
 */
package unnamed

import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Handles final launcher intent routing (deep links, update prompts),
 * update state monitoring, and date checks.
 */
class MainLaunchHandler(
    private val activity: MainActivity,
    private val versionText: MutableStateFlow<String?>,
    private val expiredFlag: MutableStateFlow<Boolean>,
    private val updateFlag: MutableStateFlow<Boolean>
) {

    /**
     * The method returns early at the launcher check, so the final update prompt or flag runs only
     * for a MAIN intent with the LAUNCHER category.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.handleSearchIntent(activity.intent)
        activity.handleDeepLink(activity.intent)

        // Check a VIEW intent for the launcher item type (result is not used)
        val deepLinkIntent = activity.intent
        if (deepLinkIntent.action == Intent.ACTION_VIEW) {
            val uri = deepLinkIntent.dataString
            if (uri != null) {
                if (uri.startsWith("vnd.android.cursor.item/vnd.com.client.podlp.launcher", false)) {
                }
            }
        }

        activity.configManager.refreshIfStale()

        // Update notification and date check
        val installedUpdate = activity.updateState.updateAvailable.awaitValue()
        val notifier = HttpCall(22, activity.applicationContext)
        // When no update is reported, the notification with id 9001 is cancelled instead of sent.
        if (installedUpdate) {
            notifier.send()
        } else {
            (notifier.context as NotificationManager).cancel(9001)
        }

        // Locale.US keeps the yyyy-MM-dd parse independent of the device locale, while the display
        // uses the default-locale medium style (2).
        val dateParser = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val displayFormat = DateFormat.getDateInstance(2)
        val limitDate = dateParser.parse("2026-03-23")
        val now = Date()
        if (limitDate != null) {
            // While today is still before the limit, versionText gets today's formatted date and
            // expiredFlag becomes true; later dates leave both unchanged.
            if (now.before(limitDate)) {
                val format = displayFormat.format(now)
                versionText.value = format
                expiredFlag.value = true
            }
        }

        // Monitor update state
        val updateState = activity.updateState.installState.awaitValue()
        val install = updateState

        // A null install state skips the toast, the APK cleanup and the dispatcher collection
        // altogether.
        if (install != null) {
            // Only state 5 shows the success toast; any other non-null state still goes through
            // the file cleanup.
            if (install == 5) {
                val string = activity.getString(R.string.update_installed_successfully)
                val toastHelper = ToastHelper.instance
                toastHelper.showToast(1, activity, string)
            }
            val downloader = activity.updateDownloader
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // The file sits in the public Downloads directory, under the name the downloader
            // derives from the install state, and is deleted if it exists.
            val file = File(downloadsDir, downloader.getApkFileName(install))
            if (file.exists()) {
                val deleted = file.delete()
                if (deleted) {
                    file.name
                } else {
                    file.name
                }
            }
            val updateState2 = activity.updateState
            ComposeLambdas.collectFlow(updateState2.dispatcher, SubscribeCoroutine(null, null, 11))
        }

        // Handle launcher intent (check for updates on startup)
        if (activity.intent.action != "android.intent.action.MAIN") return
        val categories = activity.intent.categories
        // A null category set counts as missing, so such an intent returns early.
        val missingLauncher = categories == null || !categories.contains("android.intent.category.LAUNCHER")
        if (missingLauncher) return

        val canInstall = activity.updateDownloader.canInstallUpdate()
        if (canInstall) {
            MainActivity.showUpdateDialog(activity)
        } else {
            val expiryValue = activity.updateState.updateExpiryDays.awaitValue()
            val expiryDays = expiryValue
            val days = expiryDays.toInt()
            // For example, 4 days sets updateFlag, while 5 or more leaves it unchanged.
            if (days < 5) {
                updateFlag.value = true
            }
        }
    }
}
