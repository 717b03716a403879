package com.client.podlp

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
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
 * comes; tap:WORDS, a tap on the first notification whose listed line holds the words. After
 * each item it prints what shows and saves target/start-N.png; at the end it lists the
 * notifications posted. The audio plays as the phone's clock moves on (RealTimeAudioTrack), so
 * wait: moves an episode on by its seconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RealTimeAudioTrack::class])
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private var toastsShown = 0

    @Test
    fun start() {
        // Frames run only as the start moves the clock on (settle, wait:): an unpaused Choreographer
        // moves the clock on by itself for each frame, so an animation (a progress spinner, a
        // download's progress) would run the phone's time on for as long as it lasts, within one
        // idle run, or for ever. An item moves the clock on by its own time only.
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
        settle(50)
        // A passing activity is given up to 5 s more to do its job and hand over.
        var rounds = 0
        while (activity !is MainActivity && !activity.isFinishing && rounds++ < 250) settle(1)
        activity = followStarts(activity)

        println("Screen texts:")
        showing(activity).forEach { println("  $it") }
        save(activity, File("target/start.png"))

        System.getProperty("start.keys").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, item ->
                step(activity, item)
                // A keypad user's pace: 0.6 s of the phone's clock an item (the audio plays on by
                // it), a second of real time for background work.
                settle(50, 12)
                activity = followStarts(activity)
                println("[${i + 1}] $item" + if (activity.isFinishing) " (the activity finished)" else "")
                showing(activity).forEach { println("  $it") }
                save(activity, File("target/start-${i + 1}.png"))
            }
        if (!System.getProperty("start.keys").isNullOrBlank()) {
            println("Notifications:")
            notifications().forEach { println("  ${listed(it)}") }
        }
    }

    private val controllers = mutableMapOf<Activity, ActivityController<Activity>>()

    /** Creates the app's activity that takes the intent; null when none does. */
    private fun start(intent: Intent): Activity? {
        val target = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: return null
        intent.setClassName(target.packageName, target.name)
        println("Starting ${target.name} with $intent")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, intent).setup()
        controllers[controller.get()] = controller
        return controller.get()
    }

    /** Activities the app started meanwhile: its own come to the front, others' intents are printed. */
    private fun followStarts(current: Activity): Activity {
        var front = current
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return front
            // An intent that names the app's package only goes to the activity whose filter takes it.
            val component = next.component ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
            if (component != null && component.className == front.javaClass.name && !front.isFinishing) {
                controllers.getValue(front).newIntent(next)
            } else {
                val started = if (component?.packageName == app.packageName || next.`package` == app.packageName) start(next) else null
                if (started != null) {
                    // The system ends an activity that finished once the next one is on top.
                    if (front.isFinishing) controllers.remove(front)!!.pause().stop().destroy()
                    front = started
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
            item.startsWith("tap:") -> tap(item.removePrefix("tap:"))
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

    /** The notifications posted, each listed as its title and text. */
    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun listed(n: Notification) = "${n.extras.getCharSequence("android.title")}: ${n.extras.getCharSequence("android.text")}"

    /** A tap on the first notification whose listed line holds the words: its content intent is sent. */
    private fun tap(words: String) {
        val notification = notifications().firstOrNull { words in listed(it) } ?: error("No notification holds $words")
        (notification.contentIntent ?: error("${listed(notification)} opens nothing")).send()
    }

    /** Types the words into the focused field, through its input connection as a keyboard does. */
    private fun type(activity: Activity, words: String) {
        val focused = windows().lastOrNull { it.isShown }?.findFocus() ?: activity.currentFocus
            ?: error("No field has the focus")
        val connection = focused.onCreateInputConnection(EditorInfo()) ?: error("$focused takes no text")
        connection.commitText(words, 1)
    }

    private fun settle(rounds: Int, clockMillis: Long = 20) = repeat(rounds) {
        Thread.sleep(20) // background work (database, the stub server) runs meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMillis))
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
