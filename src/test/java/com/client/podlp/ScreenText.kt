package com.client.podlp

import android.app.Activity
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
 * work is run, its database closed and the setting cleared.
 */
class StubHosts : org.junit.rules.ExternalResource() {
    lateinit var server: com.client.podlp.stubs.StubServer

    override fun before() {
        server = com.client.podlp.stubs.StubServer(java.io.File("stubs/data"), 0).start()
        System.setProperty(unnamed.HOSTS_PROPERTY, server.url)
    }

    override fun after() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        com.client.podlp.data.db.AppDatabase.INSTANCE?.close()
        com.client.podlp.data.db.AppDatabase.INSTANCE = null
        System.clearProperty(unnamed.HOSTS_PROPERTY)
        server.close()
    }
}

/** Presses and releases key (out of touch mode) on the screen's Compose view, where the focused element takes it. */
fun pressKey(activity: Activity, keyCode: Int) {
    fun find(view: View): View? = if (view is RootForTest) view else (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
    }
    val root = find(activity.window.decorView)!!
    // A phone with keys only is never in touch mode; the test's window starts in it.
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    root.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode))
    root.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode))
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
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
