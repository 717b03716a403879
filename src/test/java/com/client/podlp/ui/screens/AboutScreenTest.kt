package com.client.podlp.ui.screens

import android.os.Looper
import android.view.KeyEvent
import com.client.podlp.awaitScreenTexts
import com.client.podlp.closeDatabases
import com.client.podlp.launchMainActivity
import com.client.podlp.pressKey
import com.client.podlp.viewTexts
import com.client.podlp.windows
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** About, reached from the home menu: What's new, chosen with the keys, opens the changelog sheet (WhatsNewSheet over R.array.changelog). */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @After
    fun restoreFrames() {
        ShadowChoreographer.setPaused(false)
        closeDatabases()
    }

    @Test
    fun whatsNewShowsTheChangelogInItsSheet() {
        val controller = launchMainActivity()
        val activity = controller.get()
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        pressKey(activity, KeyEvent.KEYCODE_4)
        assertTrue(awaitScreenTexts(activity) { "What's new" in it }.contains("What's new"))
        // The sheet's popup looks for its anchor's place every frame: frames run as the clock moves on.
        ShadowChoreographer.setPaused(true)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val sheet = windows().drop(1).map(::viewTexts).first { "What's new" in it }
        assertEquals(
            listOf("What's new") + activity.resources.getStringArray(com.client.podlp.R.array.changelog).map { "• $it" },
            sheet
        )
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertEquals(listOf(activity.window.decorView), windows())
        // The activity goes while frames are still held: the popup's per-frame look ends with it.
        controller.pause().stop().destroy()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }
}
