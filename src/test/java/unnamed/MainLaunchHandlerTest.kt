package unnamed

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.longPreferencesKey
import com.client.podlp.StubHosts
import com.client.podlp.activity.MainActivity
import com.client.podlp.awaitScreenTexts
import com.client.podlp.runPendingComposeFrame
import com.client.podlp.stubs.UPDATE_PROPERTY
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import androidx.datastore.preferences.core.edit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** What MainLaunchHandler does when MainActivity starts: routing the start intent, the remote config, the update. */
@RunWith(RobolectricTestRunner::class)
class MainLaunchHandlerTest {
    @get:Rule
    val hosts = StubHosts()

    private val app = RuntimeEnvironment.getApplication()

    /** The stores outlive a test in this JVM: each test starts with no config fetched yet. */
    @Before
    fun noConfigYet() = runBlocking {
        app.configStore.edit { it.clear() }
        Unit
    }

    @After
    fun noUpdate() {
        System.clearProperty(UPDATE_PROPERTY)
    }

    private fun start(intent: Intent): MainActivity {
        runPendingComposeFrame()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup().get()
        settle()
        return activity
    }

    private fun launcherStart() = start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    /** Runs the main looper while background work (the stub server, the stores) goes on. */
    private fun settle() = repeat(40) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun aSearchIntentAtAColdStartShowsItsResults() {
        val activity = start(Intent(Intent.ACTION_SEARCH).putExtra("query", "tech"))
        assertTrue("Weekly Tech Roundup" in awaitScreenTexts(activity) { "Weekly Tech Roundup" in it })
    }

    @Test
    fun theSettingsShortcutAtAColdStartOpensSettings() {
        val activity = start(Intent("com.client.podlp.ACTION_SETTINGS"))
        assertTrue("Text size" in awaitScreenTexts(activity) { "Text size" in it })
    }

    @Test
    fun aViewPodcastIntentAtAColdStartOpensThePodcastPage() {
        val activity = start(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").putExtra("EXTRA_FEED_URL", "https://feeds.example/night-shift.xml")
        )
        assertTrue("Lighthouse Keeper" in awaitScreenTexts(activity) { "Lighthouse Keeper" in it })
    }

    @Test
    fun theStartRefreshesTheRemoteConfigFromItsHost() {
        val activity = launcherStart()
        assertEquals(5, activity.settingsViewModel.latestVersionCode.value)
        val fetched = runBlocking { app.configStore.data.first()[longPreferencesKey("last_fetched_ms")] }
        assertNotNull(fetched)
    }

    @Test
    fun theAppsOwnVersionOffersNoUpdate() {
        launcherStart()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(updateNotification())
    }

    private fun updateNotification() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull { it.channelId == "app_launcher" }

    @Test
    fun aNewerVersionIsOfferedAtALauncherStart() {
        System.setProperty(UPDATE_PROPERTY, "true")
        val activity = launcherStart()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog)
        assertEquals(activity.getString(com.client.podlp.R.string.update_available_title), shadowOf(dialog).title)
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(9001))
    }

    @Test
    fun downloadingTheUpdateEndsInTheInstaller() {
        System.setProperty(UPDATE_PROPERTY, "true")
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        launcherStart()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        val install = shadowOf(app).nextStartedActivity
        assertNotNull(install)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
