package com.client.podlp

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts a Compose screen shows, top to bottom, read from its semantics tree. */
fun screenTexts(activity: Activity): List<String> = viewTexts(activity.window.decorView)

/** The texts under a window's root view: Compose semantics texts and those of plain text views. */
fun viewTexts(root: View): List<String> {
    val texts = mutableListOf<String>()
    fun visit(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach(::visit)
    }
    fun find(view: View) {
        if (view is RootForTest) {
            view.measureAndLayoutForTest()
            visit(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is android.widget.TextView && view.isShown && view.text.isNotEmpty()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
    }
    find(root)
    return texts
}

/**
 * The screen's texts once [ready] holds for them: the main looper is run while background work
 * (database queries) finishes, for at most about two seconds.
 */
fun awaitScreenTexts(activity: Activity, ready: (List<String>) -> Boolean): List<String> {
    var texts = screenTexts(activity)
    repeat(100) {
        if (ready(texts)) return texts
        Thread.sleep(20)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        texts = screenTexts(activity)
    }
    return texts
}

/** Starts MainActivity as the launcher does and runs the main looper until it is idle. */
fun launchMainActivity(): org.robolectric.android.controller.ActivityController<com.client.podlp.activity.MainActivity> {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val launch = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
        .setClass(app, com.client.podlp.activity.MainActivity::class.java)
    runPendingComposeFrame()
    val controller = org.robolectric.Robolectric.buildActivity(com.client.podlp.activity.MainActivity::class.java, launch).setup()
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    return controller
}

/**
 * The local stand-in server for one test, with the app pointed at it; afterwards the app's queued
 * work is run, its databases closed and the setting cleared.
 */
class StubHosts : org.junit.rules.ExternalResource() {
    lateinit var server: com.client.podlp.stubs.StubServer

    override fun before() {
        server = com.client.podlp.stubs.StubServer(java.io.File("stubs/data"), 0).start()
        System.setProperty(unnamed.HOSTS_PROPERTY, server.url)
    }

    override fun after() {
        closeDatabases()
        System.clearProperty(unnamed.HOSTS_PROPERTY)
        server.close()
    }
}

/** The root views of the windows shown, bottom to top. */
fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return org.robolectric.util.ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
}

fun openDialogs(): List<android.app.Dialog> = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }

/**
 * Presses a key, down and up, as the phone's input sends it: to the window on top that takes keys
 * (an open dialog or menu, a popup, else the activity, through its dispatchKeyEvent); then runs
 * the main looper.
 */
fun pressKey(activity: Activity, code: Int) {
    // A phone with keys only is never in touch mode; the test's window starts in it.
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    // The window manager's part: the window on top that takes keys has the focus.
    val focusable = windows().filter {
        it.isShown && (it.layoutParams as android.view.WindowManager.LayoutParams).flags and
            android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0
    }
    focusable.lastOrNull()?.takeUnless { it.hasWindowFocus() }?.let { top ->
        val focusChanged = Class.forName("android.view.ViewRootImpl").getMethod("windowFocusChanged", Boolean::class.java)
        focusable.filter { it.hasWindowFocus() }.forEach { focusChanged.invoke(it.parent, false) }
        focusChanged.invoke(top.parent, true)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }
    // A key leaves touch mode, in the window it goes to, before any view sees it (ViewRootImpl).
    (focusable.lastOrNull() ?: activity.window.decorView).parent?.let { leaveTouchMode(it) }
    val now = android.os.SystemClock.uptimeMillis()
    val top = focusable.lastOrNull()
    val dialog = openDialogs().lastOrNull { it.window?.decorView === top }
    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
        // The up goes where the down went; when that window has gone meanwhile, it reaches no one.
        if (action == KeyEvent.ACTION_UP && top != null && top !in windows().filter { it.isShown }) break
        val event = KeyEvent(now, now, action, code, 0)
        val handled = when {
            dialog != null -> dialog.dispatchKeyEvent(event)
            top != null && top !== activity.window.decorView -> top.dispatchKeyEvent(event)
            else -> activity.dispatchKeyEvent(event)
        }
        if (!handled && action == KeyEvent.ACTION_DOWN && top != null && top !== activity.window.decorView) moveFocus(top, code)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }
}

/**
 * The window's part in a D-pad key that no view took (ViewRootImpl's focus navigation): the focus
 * moves to the next view that way, or to the window's default view when none has it.
 */
private fun moveFocus(root: android.view.View, code: Int) {
    val direction = when (code) {
        KeyEvent.KEYCODE_DPAD_UP -> android.view.View.FOCUS_UP
        KeyEvent.KEYCODE_DPAD_DOWN -> android.view.View.FOCUS_DOWN
        KeyEvent.KEYCODE_DPAD_LEFT -> android.view.View.FOCUS_LEFT
        KeyEvent.KEYCODE_DPAD_RIGHT -> android.view.View.FOCUS_RIGHT
        else -> return
    }
    val focused = root.findFocus()
    if (focused == null) root.restoreDefaultFocus() else focused.focusSearch(direction)?.requestFocus(direction)
}

/** Leaves touch mode in a window (its ViewRootImpl), as a key does; in touch mode a button can't take the focus. */
private fun leaveTouchMode(viewRoot: Any) {
    Class.forName("android.view.ViewRootImpl").getDeclaredMethod("ensureTouchModeLocally", Boolean::class.java)
        .apply { isAccessible = true }.invoke(viewRoot, false)
}

/**
 * Runs the frame that Compose's main-thread dispatcher may still wait for from an earlier test:
 * the dispatcher outlives a test, the Choreographer that was to call it back does not, and while
 * it waits no screen of a later test recomposes.
 */
fun runPendingComposeFrame() {
    val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
    val callback = dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    (callback as android.view.Choreographer.FrameCallback).doFrame(System.nanoTime())
}

/** Performs the click of the innermost clickable node holding text, as a tap on it does. */
fun click(activity: android.app.Activity, text: String) {
    fun holds(node: androidx.compose.ui.semantics.SemanticsNode): Boolean =
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any(::holds)
    fun find(node: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? =
        node.children.firstNotNullOfOrNull(::find) ?: node.takeIf { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config && holds(it) }
    fun root(view: android.view.View): androidx.compose.ui.node.RootForTest? =
        view as? androidx.compose.ui.node.RootForTest ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
    val node = find(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!
    node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}

/**
 * The system's part in binding the playback service: it is created and its binder handed to the
 * app's bind request (the media controller's).
 */
fun bindPlaybackService(): org.robolectric.android.controller.ServiceController<com.client.podlp.services.PlaybackService> {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val service = com.client.podlp.services.PlaybackService::class.java
    val bind = android.content.Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE).setClass(app, service)
    val controller = org.robolectric.Robolectric.buildService(service, bind).create()
    org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, service), controller.get().onBind(bind))
    return controller
}

/**
 * Tests that play episodes: the stub server (which closes the databases after), the playback
 * service bound (bindPlaybackService) and destroyed after the test, the audio played in real time
 * (RealTimeAudioTrack).
 */
@org.robolectric.annotation.Config(shadows = [com.client.podlp.services.RealTimeAudioTrack::class])
abstract class PlaybackHarness {
    @get:org.junit.Rule
    val hosts = StubHosts()

    protected val app = org.robolectric.RuntimeEnvironment.getApplication() as android.app.Application
    protected lateinit var service: org.robolectric.android.controller.ServiceController<com.client.podlp.services.PlaybackService>

    @org.junit.Before
    fun bindService() {
        service = bindPlaybackService()
    }

    @org.junit.After
    fun destroyService() {
        service.destroy()
    }

    /** Runs the main looper, in real time, until done holds (at most about ten seconds). */
    protected fun runUntil(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            Thread.sleep(20)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    /** The screen's texts once ready holds for them (at most about ten seconds). */
    protected fun awaitTexts(activity: android.app.Activity, ready: (List<String>) -> Boolean): List<String> {
        runUntil { ready(screenTexts(activity)) }
        return screenTexts(activity)
    }
}
