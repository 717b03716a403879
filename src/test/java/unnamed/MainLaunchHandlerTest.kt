/*
 * Starts MainActivity under Robolectric with different intents and checks what the launch handling
 * does. It covers which screen a search, settings or view-podcast intent opens at a cold start,
 * that the remote config is fetched and stored, and how an update is offered, downloaded, reported
 * and cleaned up. The config and settings DataStores belong to the application and are cleared or
 * reset around each test. Every start goes through start: it runs a pending Compose frame, builds
 * the activity, then settles the main looper while work off the main thread finishes.
 */
package unnamed

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.longPreferencesKey
import com.client.podlp.StubHosts
import com.client.podlp.activity.MainActivity
import com.client.podlp.awaitScreenTexts
import com.client.podlp.openDialogs
import com.client.podlp.viewTexts
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.client.podlp.runPendingComposeFrame
import com.client.podlp.stubs.UPDATE_PROPERTY
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import androidx.datastore.preferences.core.edit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import android.os.Environment
import java.io.File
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
    /**
     * Rule set up around every test; the checks that need network answers (search results, the
     * podcast page, the config and the update) run with it in place.
     */
    @get:Rule
    val hosts = StubHosts()

    private val app = RuntimeEnvironment.getApplication()

    /** The stores outlive a test in this JVM: each test starts with no config fetched yet. */
    @Before
    fun noConfigYet() = runBlocking {
        // Clearing the whole store drops last_fetched_ms too, so the start finds no fresh cache
        // and must fetch, which theStartRefreshesTheRemoteConfigFromItsHost relies on.
        app.configStore.edit { it.clear() }
        // runBlocking yields its last expression; ending with Unit keeps the method from returning
        // the edited Preferences, since JUnit wants a void method.
        Unit
    }

    @After
    fun noUpdate() {
        // The flag makes the host announce a newer version; clearing it keeps that from reaching
        // the next test in this JVM.
        System.clearProperty(UPDATE_PROPERTY)
        // Removes the pending-install mark that pendingInstall writes, so a later start does not
        // take it for an install to report.
        runBlocking { app.settingsStore.edit { it.remove(PreferenceKeys.STORED_INDEX) } }
    }

    private fun start(intent: Intent): MainActivity {
        runPendingComposeFrame()
        // setClass points the given intent at MainActivity and keeps its action, category and
        // extras; setup drives the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup().get()
        settle()
        return activity
    }

    private fun launcherStart() = start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    /** Runs the main looper while background work (the stub server, the stores) goes on. */
    private fun settle() = repeat(40) {
        // Forty rounds of a 20 ms real sleep plus 20 ms of main-looper time, about 800 ms of each.
        // This gives threads off the main looper time to finish and post back, then runs what they
        // posted.
        Thread.sleep(20)
        // idleFor moves the paused main looper's clock 20 ms forward and runs every task due by
        // then, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun aSearchIntentAtAColdStartShowsItsResults() {
        // The query extra "tech" should bring Weekly Tech Roundup into the results;
        // awaitScreenTexts waits until that title is among the screen's texts.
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
        // The feed URL extra names the podcast; its page is recognised by the text Lighthouse
        // Keeper appearing on screen.
        val activity = start(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").putExtra("EXTRA_FEED_URL", "https://feeds.example/night-shift.xml")
        )
        assertTrue("Lighthouse Keeper" in awaitScreenTexts(activity) { "Lighthouse Keeper" in it })
    }

    @Test
    fun theStartRefreshesTheRemoteConfigFromItsHost() {
        val activity = launcherStart()
        // Without the update flag the host announces 5; last_fetched_ms was cleared before the
        // test, so its presence here means a fetch wrote it.
        assertEquals(5, activity.configManager.latestVersionCode.value)
        val fetched = runBlocking { app.configStore.data.first()[longPreferencesKey("last_fetched_ms")] }
        assertNotNull(fetched)
    }

    @Test
    fun theAppsOwnVersionOffersNoUpdate() {
        launcherStart()
        // The announced 5 equals this build's version, so neither the update dialog nor the
        // app_launcher notification appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(updateNotification())
    }

    /**
     * The first posted notification on the app_launcher channel, or null; its absence is the sign
     * that no update notice was posted.
     */
    private fun updateNotification() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull { it.channelId == "app_launcher" }

    @Test
    fun aNewerVersionIsOfferedAtALauncherStart() {
        // With the flag set the host announces a newer version, so a launcher start both shows the
        // update dialog and posts notification 9001.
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
        // Grants the permission to request package installs, so the download can go on to the
        // installer in this test.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        launcherStart()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The download manager's shadow fetches on its own thread and broadcasts completion on the
        // main looper, after a 300 ms round trip and a paced transfer measured on the looper's
        // clock; settle moves that clock on so both can happen.
        settle()
        // nextStartedActivity takes the oldest started intent, expected here to be the one that
        // opens the downloaded APK.
        val install = shadowOf(app).nextStartedActivity
        assertNotNull(install)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    /** The version handed to the installer at the last start is this build's (5): the install is told and its APK removed. */
    @Test
    fun anUpdateInstalledSinceTheLastStartIsToldAndItsApkRemoved() {
        // Marks version 5, this build's, as handed to the installer, and writes a file under that
        // version's APK name in Downloads.
        val apk = pendingInstall(5)
        launcherStart()
        assertEquals(app.getString(com.client.podlp.R.string.update_installed_successfully), ShadowToast.getTextOfLatestToast())
        assertFalse(apk.exists())
        // Both the APK file and the STORED_INDEX mark are gone after the start.
        assertNull(runBlocking { app.settingsStore.data.first()[PreferenceKeys.STORED_INDEX] })
    }

    /** Another version was handed to the installer (it did not install): no toast, but its APK and the mark still go. */
    @Test
    fun anUpdateThatDidNotInstallIsNotToldButItsApkIsRemoved() {
        // 12 differs from this build's 5, so the start treats the install as not done.
        val apk = pendingInstall(12)
        launcherStart()
        // No toast at all is expected, not merely a different text.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(apk.exists())
        assertNull(runBlocking { app.settingsStore.data.first()[PreferenceKeys.STORED_INDEX] })
    }

    /** The mark an update's install leaves, and its APK in Downloads. */
    private fun pendingInstall(versionCode: Int): File {
        runBlocking { app.settingsStore.edit { it[PreferenceKeys.STORED_INDEX] = versionCode } }
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // getApkFileName gives the name the updater uses for that version, so the start finds this
        // exact file; mkdirs creates Downloads in Robolectric's storage when missing.
        return File(downloads, ApkUpdater.getApkFileName(versionCode)).apply {
            parentFile!!.mkdirs()
            writeText("apk")
        }
    }

    /**
     * The clock check's dialog (the check itself reads the real date, so no start shows it here): its
     * button closes it and opens the date settings (DispatchTask case 21).
     */
    @Test
    fun theClockDialogsButtonClosesItAndOpensTheDateSettings() {
        val activity = launcherStart()
        // Holds the shown flag in Compose state, so setting it to false recomposes and removes the
        // dialog.
        val shown = MutableStateHolder.of(mutableStateOf<Any?>(true))
        // Replaces the activity's content with just the dialog, shown while the flag is true; the
        // date text is passed directly, because no start shows this dialog.
        activity.setContent { if (shown.getValue() == true) ClockDialog(activity, "Mar 1, 2026", shown) }
        settle()
        // single() fails unless exactly one dialog is open; its decor view holds the Compose root
        // that clickText searches.
        val dialog = openDialogs().single().window!!.decorView
        assertEquals(
            listOf("Check the date", "The phone's date is Mar 1, 2026. Set the right date to use the app.", "Date settings"),
            viewTexts(dialog)
        )

        clickText(dialog, "Date settings")

        // The button set the flag to false, which closes the dialog once the content recomposes.
        assertEquals(false, shown.getValue())
        assertEquals("android.settings.DATE_SETTINGS", shadowOf(app).nextStartedActivity.action)
        assertTrue(openDialogs().isEmpty())
    }

    /** Performs the click of the clickable node holding text, under root. */
    private fun clickText(root: View, text: String) {
        // True when this node or any of its descendants carries the text in its Text semantics.
        fun holds(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any(::holds)
        // Children are searched before the node itself, so the deepest clickable node holding the
        // text wins over a clickable ancestor.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull(::find) ?: node.takeIf { SemanticsActions.OnClick in it.config && holds(it) }
        // Walks the view tree depth-first for the first view that is a Compose root, which exposes
        // its semantics tree.
        fun owner(view: View): RootForTest? =
            view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { owner(group.getChildAt(it)) } }
        // The unmerged tree keeps the button's text on its own nodes; each !! makes a missing
        // root, node or click action fail the test.
        find(owner(root)!!.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the recomposition and the started activity go through before the assertions.
        settle()
    }
}
