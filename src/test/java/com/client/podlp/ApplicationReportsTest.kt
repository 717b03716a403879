/*
 * Both tests work through app-wide state. The first puts a mocked FirebaseAnalytics into
 * FeatureFlags before the activity is launched, so every logEvent call from start-up on reaches
 * the mock. The second calls the process's default uncaught-exception handler directly, then
 * reruns the Application's onCreate against the crash file the handler left.
 */
package com.client.podlp

import android.os.Bundle
import com.client.podlp.ui.navigation.SettingsRoute
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.ArgumentMatchers.anyString
import org.mockito.Mockito.atLeastOnce
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import unnamed.FeatureFlags

/** What the app reports of itself: the screens shown and a crash. */
@RunWith(RobolectricTestRunner::class)
class ApplicationReportsTest {
    @get:Rule
    val databases = ClosesDatabases()

    @Test
    fun eachRouteChangeLogsItsScreen() {
        val analytics = mock(FirebaseAnalytics::class.java)
        // This is set before launch so that the home screen's event is captured too.
        FeatureFlags.analytics = analytics
        val activity = launchMainActivity().get()
        activity.routeNavigator!!.navigate(SettingsRoute)
        awaitScreenTexts(activity) { "App language" in it }

        val bundles = ArgumentCaptor.forClass(Bundle::class.java)
        verify(analytics, atLeastOnce()).logEvent(anyString(), bundles.capture())
        // single() fails the test on any bundle with more or fewer than one key; the string under
        // that one key is taken as the screen name.
        val screens = bundles.allValues.map { bundle -> bundle.keySet().single().let(bundle::getString) }
        assertEquals(listOf("home", "settings"), screens)
    }

    @Test
    fun anUncaughtExceptionIsReportedAndTheKeptReportIsSentAgainAtTheNextStart() {
        val app = RuntimeEnvironment.getApplication()
        val pending = File(app.filesDir, "pending_crash.json")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        // The file is read straight after the call, so the handler must have written it before
        // returning.
        val report = pending.readText()
        assertTrue(report, "\"exceptionClass\":\"java.lang.IllegalStateException\"" in report && "boom" in report)

        // No endpoint delivers it: the next start keeps it for later; a blank one is dropped.
        app.onCreate()
        // The test waits half a second for the start's work on the kept report to finish before it
        // reads the file.
        Thread.sleep(500)
        assertEquals(report, pending.readText())
        pending.writeText(" ")
        app.onCreate()
        Thread.sleep(500)
        assertTrue(!pending.exists())
    }
}
