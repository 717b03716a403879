package com.client.podlp

import android.content.Intent
import android.os.Looper
import com.client.podlp.activity.MainActivity
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.data.db.PodcastDatabase
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper's queued work, then closes the app's databases: their instances are static
 * and would outlive the test.
 */
fun closeDatabases() {
    shadowOf(Looper.getMainLooper()).idle()
    AppDatabase.INSTANCE?.close()
    AppDatabase.INSTANCE = null
    PodcastDatabase.INSTANCE?.close()
    PodcastDatabase.INSTANCE = null
}

/** The app's databases closed after each test (for tests without [StubHosts], which does the same). */
class ClosesDatabases : ExternalResource() {
    override fun after() = closeDatabases()
}

/**
 * Runs the main looper until [done] holds, for at most 20 seconds; the phone's clock moves on 100 ms
 * a round (a download takes the phone's time: DownloadManagerStandIn).
 */
fun awaitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** Starts MainActivity as the launcher does, then opens the settings through their shortcut's intent. */
fun openSettings(): MainActivity {
    val controller = launchMainActivity()
    controller.newIntent(Intent("com.client.podlp.ACTION_SETTINGS"))
    shadowOf(Looper.getMainLooper()).idle()
    return controller.get()
}
