package unnamed

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.client.podlp.util.analytics.CrashReporter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds crash reports from the app and the device, and sends them. The Application sets
 * context at start.
 */
object CrashReportSender {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun buildReport(thread: Thread, e: Throwable): CrashReporter.CrashReport {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return CrashReporter.CrashReport(
            timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()),
            appVersionName = info.versionName ?: "",
            appVersionCode = PackageInfoCompat.getLongVersionCode(info).toInt(),
            packageName = context.packageName,
            deviceModel = Build.MODEL,
            deviceManufacturer = Build.MANUFACTURER,
            androidVersion = Build.VERSION.RELEASE,
            sdkInt = Build.VERSION.SDK_INT,
            exceptionClass = e.javaClass.name,
            exceptionMessage = e.message,
            stackTrace = e.stackTraceToString(),
            threadName = thread.name,
        )
    }

    /**
     * Sends a report; true once it was delivered. The crash endpoint is not in the tree, so
     * nothing is delivered: the report is kept in filesDir/pending_crash.json, which the next
     * start sends again (AppTaskCoroutine case 3).
     */
    @JvmStatic
    fun submit(json: String): Boolean {
        File(context.filesDir, "pending_crash.json").writeText(json)
        return false
    }
}
