package com.client.podlp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.client.podlp.stubs.StubServer
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric the way the phone does (README, "Start the app"): the intent
 * goes to the activity whose manifest filter takes it, after the Application class. Prints the
 * texts the first screen shows and saves the screen as target/start.png. The intent is the
 * launcher's unless -Dstart.intent gives another, as a URI (a link, or an intent: URI). Unless
 * -Dpodlp.hosts names one, the stub server stands in for the app's outside hosts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // An animation (a progress spinner) would otherwise move the clock on every frame for ever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        if (System.getProperty("podlp.hosts") == null) {
            System.setProperty("podlp.hosts", StubServer(File("stubs/data"), 0).start().url)
        }
        val app = RuntimeEnvironment.getApplication()
        val uri = System.getProperty("start.intent")
        val intent = if (uri.isNullOrEmpty()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        else Intent.parseUri(uri, Intent.URI_INTENT_SCHEME).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("No activity of the app takes $intent")
        intent.setClassName(target.packageName, target.name)
        println("Starting ${target.name} with $intent")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, intent).setup().get()
        repeat(50) {
            Thread.sleep(20) // background work (database, the stub server) runs meanwhile
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }

        println("Screen texts:")
        screenTexts(activity).forEach { println("  $it") }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }
}
