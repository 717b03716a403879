package com.client.podlp

import androidx.work.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ActivityTracker
import unnamed.AppTaskCoroutine
import unnamed.CrashReportSender

/**
 * The application class the manifest names. At start it registers [ActivityTracker], through
 * which the player reaches the activity in front to leave the app, and schedules the periodic
 * auto-download (AppTaskCoroutine case 0) on a scope of its own. WorkManager is initialised on
 * first use with this class's configuration.
 */
class Application : android.app.Application(), Configuration.Provider {
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityTracker)
        CrashReportSender.context = this
        @Suppress("UNCHECKED_CAST")
        appScope.launch(block = AppTaskCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }
}
