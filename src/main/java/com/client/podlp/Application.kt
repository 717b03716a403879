package com.client.podlp

import androidx.work.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.FeatureFlags
import unnamed.AnalyticsHolder
import unnamed.ActivityTracker
import unnamed.AppTaskCoroutine
import unnamed.CrashReportSender

/**
 * The application class the manifest names. At start it registers [ActivityTracker], through
 * which the player reaches the activity in front to leave the app, and schedules the periodic
 * auto-download (AppTaskCoroutine case 0) on a scope of its own. It sets up analytics, reports an
 * uncaught exception before the process ends and sends again a report kept from an earlier crash.
 * WorkManager is initialised on first use with this class's configuration.
 */
class Application : android.app.Application(), Configuration.Provider {
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityTracker)
        CrashReportSender.context = this
        FeatureFlags.analytics = FirebaseAnalytics.getInstance(this)
        AnalyticsHolder.F = FeatureFlags.analytics
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            // The report is built and sent before the process ends (AppTaskCoroutine case 2).
            if (e is Exception) runBlocking { task(e, 2)() }
            previous?.uncaughtException(thread, e)
        }
        appScope.launch(block = task(this, 3)) // a report kept from an earlier crash
        appScope.launch(block = task(this, 0))
    }

    @Suppress("UNCHECKED_CAST")
    private fun task(arg: Any, case: Int) = AppTaskCoroutine(arg, null, case) as suspend CoroutineScope.() -> Unit
}
