package com.client.podlp

import unnamed.ActivityTracker

/**
 * The application class the manifest names. At start it registers [ActivityTracker], through
 * which the player reaches the activity in front to leave the app.
 */
class Application : android.app.Application() {
    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityTracker)
    }
}
