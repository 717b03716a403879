package com.client.podlp.ui.screens

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.client.podlp.activity.MainActivity
import com.client.podlp.awaitScreenTexts
import com.client.podlp.awaitUntil
import com.client.podlp.ClosesDatabases
import com.client.podlp.launchMainActivity
import com.client.podlp.openSettings
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.CollectionSettings
import unnamed.ContextLocaleSource
import unnamed.SettingsViewModel

/**
 * Opens the settings screen and checks what each choice does there. A row is clicked through its
 * Compose semantics, and the choice dialog it opens is read and clicked through Robolectric's
 * AlertDialog shadow. The effect is then read back from the screen's texts, the label's text
 * layout, the activity's locale or the stored preference and the collection flag. The language
 * test stores its choice before launching, because the activity reads the language when it starts.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsEffectsTest {
    @get:Rule
    val databases = ClosesDatabases()

    /** Clicks the settings row that shows [label], as the centre key does. */
    private fun clickRow(activity: MainActivity, label: String) {
        // Waits for the label first, so the semantics tree searched below already holds the row.
        awaitScreenTexts(activity) { label in it }
        // Depth-first search for the first node that has a click action and has the label among
        // its direct children's texts; the node's own text is not checked, only its children's.
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            if (label in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull(::find)
        }
        // Walks the view tree depth first to the first view that is a Compose root.
        fun root(view: android.view.View): RootForTest? = view as? RootForTest
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        val row = find(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!
        // Invokes the row's click action directly, then idles the main looper so the dialog it
        // opens is shown.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theThemeRowsDialogSetsTheChoiceAndItsCancelLeavesTheValue() {
        val activity = openSettings()
        awaitScreenTexts(activity) { "dark" in it }
        clickRow(activity, "Theme")
        val cancelled = ShadowAlertDialog.getLatestAlertDialog()
        // The negative button cancels the dialog, and the row must still show dark afterwards.
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(awaitScreenTexts(activity) { false }.contains("dark"))

        clickRow(activity, "Theme")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("dark", "light"), (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
        // Item 1 is light in the list just checked.
        shadowOf(dialog).clickOnItem(1)
        val texts = awaitScreenTexts(activity) { "light" in it }
        // Picking an item both stores the choice and closes the dialog.
        assertTrue(texts.toString(), "light" in texts && "dark" !in texts && !dialog.isShowing)
    }

    @Test
    fun theTextSizeChosenScalesTheScreensText() {
        val activity = openSettings()
        // The font scale the label "App language" is laid out with.
        fun labelFontScale(): Float {
            awaitScreenTexts(activity) { "App language" in it }
            fun find(node: SemanticsNode): SemanticsNode? =
                node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "App language" } == true }
                    ?: node.children.firstNotNullOfOrNull(::find)
            val label = find(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!
            val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
            // GetTextLayoutResult fills the list with the label's laid-out text, whose density
            // carries the font scale it was drawn with.
            label.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            return layouts.single().layoutInput.density.fontScale
        }
        val medium = labelFontScale()
        clickRow(activity, "Text size")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("small", "medium", "large"), (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
        // Item 2 is large, the last of the three sizes.
        shadowOf(dialog).clickOnItem(2)
        awaitUntil("the large text") { labelFontScale() != medium }
        // Medium leaves the font scale at 1, and large sets it to 1.2.
        assertEquals(1f, medium)
        assertEquals(1.2f, labelFontScale())
    }

    private fun composeRoot(view: android.view.View): RootForTest? =
        view as? RootForTest ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    @Test
    fun aChosenLanguageIsTheActivitysLocaleAtTheNextStart() {
        // Stores the language before the activity exists, so that launching it applies fr-FR to
        // the activity's configuration.
        SettingsViewModel(RuntimeEnvironment.getApplication()).setLanguage("fr-FR")
        val activity = launchMainActivity().get()
        assertEquals(Locale.forLanguageTag("fr-FR"), activity.resources.configuration.locales[0])
    }

    @Test
    fun theAnalyticsRowsDialogStoresFalseAndTurnsCollectionOff() {
        val activity = openSettings()
        clickRow(activity, "Usage analytics")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("true", "false"), (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
        shadowOf(dialog).clickOnItem(1)
        val store = ContextLocaleSource(activity)
        var stored = true
        // Polls at most 100 times, 20 ms apart (about two seconds in all), until both the stored
        // value and the collection flag are false; between reads it sleeps and idles the main
        // looper so pending work can run.
        for (i in 0 until 100) {
            stored = runBlocking { store.analyticsEnabled.first() }
            if (!stored && !CollectionSettings.collectionEnabled) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(stored)
        assertFalse(CollectionSettings.collectionEnabled)
    }
}
