package com.client.podlp.activity

import android.content.Intent
import android.net.Uri
import com.client.podlp.StubHosts
import com.client.podlp.awaitScreenTexts
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** OpmlImportActivity opened with an OPML file: PodcastStateCoroutine case 0 runs the import and the screen shows it. */
@RunWith(RobolectricTestRunner::class)
class OpmlImportActivityTest {
    @get:Rule
    val hosts = StubHosts()

    private val app = RuntimeEnvironment.getApplication()

    private fun open(name: String): List<String> = open(Uri.fromFile(File("stubs/data/opml/$name").absoluteFile))

    private fun open(uri: Uri): List<String> {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/x-opml").setClass(app, OpmlImportActivity::class.java)
        val activity = Robolectric.buildActivity(OpmlImportActivity::class.java, intent).setup().get()
        return awaitScreenTexts(activity) { texts -> texts.any { it.startsWith("Imported") || it == "Error" } }
    }

    /**
     * Each outline is looked up in the Podcast Index, whose address is a hidden string: on this host
     * every lookup fails, and the result lists each outline as not found, as the import words it.
     */
    @Test
    fun eachOutlineOfTheFileIsLookedUpAndReported() {
        val texts = open("subscriptions.opml")
        assertTrue(texts.toString(), "Imported 0 of 3 podcasts" in texts)
        assertEquals(
            listOf("Not found: Morning Garden Hour", "Not found: Night Shift Stories", "Not found: Weekly Tech Roundup"),
            texts.filter { it.startsWith("Not found") }
        )
    }

    @Test
    fun anOutlineWithoutATitleIsReportedByItsFeedAddress() {
        val file = File.createTempFile("import", ".opml")
        file.writeText("<opml><body><outline type=\"rss\" xmlUrl=\"https://feeds.example/gone.xml\"/></body></opml>")
        val texts = open(Uri.fromFile(file))
        assertTrue(texts.toString(), "Imported 0 of 1 podcasts" in texts && "Not found: https://feeds.example/gone.xml" in texts)
    }

    @Test
    fun anEmptyOpmlShowsItsMessage() {
        val texts = open("empty.opml")
        assertTrue(texts.toString(), "No podcasts found in OPML file" in texts)
    }

    @Test
    fun aFileThatCannotBeReadShowsItsError() {
        val texts = open("missing.opml")
        assertTrue(texts.toString(), "Error" in texts && texts.any { "missing.opml" in it })
    }
}
