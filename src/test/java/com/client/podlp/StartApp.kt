package com.client.podlp

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import com.client.podlp.activity.MainActivity
import com.client.podlp.services.RealTimeAudioTrack
import com.client.podlp.stubs.StubServer
import java.io.File
import java.time.Duration
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import unnamed.AppTaskCoroutine

/**
 * Starts the app under Robolectric the way the phone does (README, "Start the app"): the intent
 * goes to the activity whose manifest filter takes it, after the Application class. Prints the
 * texts the first screen shows and saves the screen as target/start.png. The intent is the
 * launcher's unless -Dstart.intent gives another, as a URI (a link, or an intent: URI). Unless
 * -Dpodlp.hosts names one, the stub server stands in for the app's outside hosts.
 *
 * -Dstart.keys then drives the app as its user does, one comma-separated item at a time: a key
 * name without KEYCODE_ (DPAD_DOWN, MENU, SOFT_LEFT, 1...) or a key number, sent down and up to the
 * window on top; text:WORDS typed into the focused field; broadcast:URI sent to the app; wait:SECONDS
 * the clock moved on; work, the scheduled periodic work run as the system runs it when its time
 * comes. After each item it prints what shows and saves target/start-N.png; at the end
 * it lists the notifications posted. The audio plays in real time (RealTimeAudioTrack), as on a
 * phone, so wait: moves an episode on by its seconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RealTimeAudioTrack::class])
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private var toastsShown = 0

    @Test
    fun start() {
        // While an activity starts, frames wait: the start's idle run would follow an endless
        // animation (a progress spinner) for ever. Afterwards see holdFrames.
        ShadowChoreographer.setPaused(true)
        if (System.getProperty("podlp.hosts") == null) {
            System.setProperty("podlp.hosts", StubServer(File("stubs/data"), 0).start().url)
        }
        bindPlaybackService()
        // WorkManager's test driver stands in for the system's job scheduler (the item "work" runs
        // the work whose time has come). The Application's start-up schedule (AppTaskCoroutine
        // case 0) may have gone to WorkManager before the driver was in place, so it is made again
        // into it; its KEEP policy leaves work already there alone.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        @Suppress("UNCHECKED_CAST")
        runBlocking { (AppTaskCoroutine(app, null, 0) as suspend CoroutineScope.() -> Unit)(this) }
        // A phone whose user let the app install updates before ("install unknown apps" allowed).
        if (System.getProperty("start.installs") == "allowed") shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val uri = System.getProperty("start.intent")
        val intent = if (uri.isNullOrEmpty()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        else Intent.parseUri(uri, Intent.URI_INTENT_SCHEME).setPackage(app.packageName)
        var activity = start(intent) ?: error("No activity of the app takes $intent")
        holdFrames(activity)
        settle(50)
        // A passing activity (frames held) is given up to 5 s more to do its job and hand over.
        var rounds = 0
        while (ShadowChoreographer.isPaused() && !activity.isFinishing && rounds++ < 250) settle(1)
        activity = followStarts(activity)

        println("Screen texts:")
        showing(activity).forEach { println("  $it") }
        save(activity, File("target/start.png"))

        System.getProperty("start.keys").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, item ->
                // Frames wait while the item runs: a window it opens may ask for a frame every frame.
                ShadowChoreographer.setPaused(true)
                step(activity, item)
                settle(5)
                holdFrames(activity)
                settle(45)
                activity = followStarts(activity)
                println("[${i + 1}] $item" + if (activity.isFinishing) " (the activity finished)" else "")
                showing(activity).forEach { println("  $it") }
                save(activity, File("target/start-${i + 1}.png"))
            }
        if (!System.getProperty("start.keys").isNullOrBlank()) {
            println("Notifications:")
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            shadowOf(manager).allNotifications.forEach { n ->
                println("  ${n.extras.getCharSequence("android.title")}: ${n.extras.getCharSequence("android.text")}")
            }
        }
    }

    private val controllers = mutableMapOf<Activity, ActivityController<Activity>>()

    /** Creates the app's activity that takes the intent; null when none does. */
    private fun start(intent: Intent): Activity? {
        val target = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: return null
        intent.setClassName(target.packageName, target.name)
        println("Starting ${target.name} with $intent")
        @Suppress("UNCHECKED_CAST")
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, intent).setup()
        ShadowChoreographer.setPaused(paused)
        controllers[controller.get()] = controller
        return controller.get()
    }

    /**
     * Frames run as the clock moves on in MainActivity. Another of the app's activities (the
     * shared-link SubscribeActivity) shows a progress spinner until it hands over or fails, and a
     * popup over MainActivity (About's What's new sheet) asks for a frame every frame: there
     * frames stay held as while an activity starts, and run only as settle moves the clock, since
     * an unpaused Choreographer follows an endless animation for ever within one idle run.
     */
    private fun holdFrames(front: Activity) = ShadowChoreographer.setPaused(
        front !is MainActivity || windows().any { it.isShown && it !== front.window.decorView && openDialogs().none { d -> d.window?.decorView === it } })

    /** Activities the app started meanwhile: its own come to the front, others' intents are printed. */
    private fun followStarts(current: Activity): Activity {
        var front = current
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return front
            val component = next.component
            if (component != null && component.className == front.javaClass.name && !front.isFinishing) {
                controllers.getValue(front).newIntent(next)
            } else {
                val started = if (component?.packageName == app.packageName || next.`package` == app.packageName) start(next) else null
                if (started != null) {
                    // The system ends an activity that finished once the next one is on top.
                    if (front.isFinishing) controllers.remove(front)!!.pause().stop().destroy()
                    front = started
                    holdFrames(front)
                } else println("Started: $next")
            }
            settle(25)
        }
    }

    private fun step(activity: Activity, item: String) {
        when {
            item.startsWith("text:") -> type(activity, item.removePrefix("text:"))
            item.startsWith("broadcast:") -> app.sendBroadcast(Intent.parseUri(item.removePrefix("broadcast:"), Intent.URI_INTENT_SCHEME))
            item == "work" -> runScheduledWork()
            item.startsWith("wait:") -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(item.removePrefix("wait:").toLong()))
            else -> {
                // A key name first (the digits 0-9 are names), else a key number.
                val code = KeyEvent.keyCodeFromString("KEYCODE_$item").takeIf { it > 0 } ?: item.toIntOrNull() ?: 0
                require(code > 0) { "Unknown key $item" }
                pressKey(activity, code)
            }
        }
    }

    /**
     * The system's part when the periodic work's time comes: each scheduled work's constraints are
     * met and its period is over, so WorkManager runs it; returns when none is running any more.
     */
    private fun runScheduledWork() {
        val workManager = WorkManager.getInstance(app)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().forEach {
            driver.setAllConstraintsMet(it.id)
            driver.setPeriodDelayMet(it.id)
        }
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end &&
            workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get().isNotEmpty()) {
            settle(5)
        }
    }

    /** Types the words into the focused field, through its input connection as a keyboard does. */
    private fun type(activity: Activity, words: String) {
        val focused = windows().lastOrNull { it.isShown }?.findFocus() ?: activity.currentFocus
            ?: error("No field has the focus")
        val connection = focused.onCreateInputConnection(EditorInfo()) ?: error("$focused takes no text")
        connection.commitText(words, 1)
    }

    private fun settle(rounds: Int) = repeat(rounds) {
        Thread.sleep(20) // background work (database, the stub server) runs meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }


    /** What the user sees: the activity's texts, then each window above it, then new toasts. */
    private fun showing(activity: Activity): List<String> {
        val lines = screenTexts(activity).toMutableList()
        windows().filter { it !== activity.window.decorView && it.isShown }.forEach { root ->
            val kind = if (openDialogs().any { it.window?.decorView === root }) "dialog" else "window"
            lines += "[$kind] " + viewTexts(root).joinToString(" | ")
        }
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsShown).forEach { lines += "[toast] " + ReflectionHelpers.getField<String>(Shadow.extract<Any>(it), "text") }
        toastsShown = toasts.size
        return lines
    }

    private fun save(activity: Activity, png: File) {
        val view = activity.window.decorView
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }
}
