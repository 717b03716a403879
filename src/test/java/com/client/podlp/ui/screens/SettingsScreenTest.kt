/*
 * Checks the settings screen opened by its shortcut: every row title appears, and a theme written
 * straight into the preference store, not through the screen, replaces the shown value while the
 * screen is open.
 */
package com.client.podlp.ui.screens

import com.client.podlp.ClosesDatabases
import com.client.podlp.awaitScreenTexts
import com.client.podlp.openSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ContextLocaleSource
import unnamed.PreferenceKeys

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * The six row titles the first test expects; containsAll means their order on screen is not
     * checked.
     */
    private val rowTitles = listOf("App language", "Text size", "Theme", "Podcast directory", "Episode page artwork", "Storage location")

    @get:Rule
    val databases = ClosesDatabases()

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
