package com.client.podlp.ui.screens

import android.content.Intent
import android.os.Looper
import com.client.podlp.activity.MainActivity
import com.client.podlp.awaitScreenTexts
import com.client.podlp.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ContextLocaleSource
import unnamed.PreferenceKeys

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val rowTitles = listOf("App language", "Text size", "Theme", "Podcast directory", "Episode page artwork", "Storage location")

    private fun openSettings(): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        com.client.podlp.runPendingComposeFrame()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.newIntent(Intent("com.client.podlp.ACTION_SETTINGS"))
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @After
    fun closeDatabase() {
        shadowOf(Looper.getMainLooper()).idle()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun settingsShortcutShowsTheSettingsRows() {
        val texts = awaitScreenTexts(openSettings()) { it.containsAll(rowTitles) }
        assertTrue(texts.toString(), texts.containsAll(rowTitles))
    }

    @Test
    fun aStoredChoiceIsShownInItsRow() {
        val activity = openSettings()
        awaitScreenTexts(activity) { "dark" in it }
        runBlocking { ContextLocaleSource(activity).set(PreferenceKeys.THEME, "light") }
        val texts = awaitScreenTexts(activity) { "light" in it }
        assertTrue(texts.toString(), "light" in texts && "dark" !in texts)
    }
}
