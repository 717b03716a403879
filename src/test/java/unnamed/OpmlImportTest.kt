/*
 * Runs OpmlImporter on OPML files read through the content resolver, using a directory lookup that
 * answers from each feed's own channel. Each case checks the state the import ends in and the
 * subscriptions it stores in the app database. Cases cover a full import, an outline the lookup
 * cannot resolve, an empty file, an unreadable file, and a round trip through Settings' export.
 * The export test removes its first import's subscriptions before importing the exported file, so
 * the rows it compares come from that file.
 */
package unnamed

import android.net.Uri
import android.os.Environment
import androidx.compose.runtime.mutableStateOf
import com.client.podlp.StubHosts
import com.client.podlp.awaitScreenTexts
import com.client.podlp.awaitUntil
import com.client.podlp.click
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.data.db.Subscription
import com.client.podlp.models.Podcast
import com.client.podlp.openSettings
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * OpmlImporter, the import's other first-commit body (the app runs OpmlImportCoroutine.kt, whose
 * Podcast Index lookup has a hidden address, see OpmlImportActivityTest): its directory can be
 * given, so the subscribing, the fields and Settings' export then import are tested through it.
 */
@RunWith(RobolectricTestRunner::class)
class OpmlImportTest {
    @get:Rule
    val hosts = StubHosts()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The directory lookup as this host can answer it: the Podcast Index address is a hidden
     * string, so each feed's own channel stands in, read by the app's feed reader.
     */
    private val directory = object : PodcastRepository by PodcastIndexClient("", "", "") {
        // Null when the channel cannot be fetched or read, which the importer lists as a failed
        // outline; otherwise a Podcast with the requested URL as its feed URL and the channel's
        // title, link, description, author, category and image.
        override suspend fun fetchByUrl(url: String): Podcast? = fetchChannel(url)?.let {
            Podcast(null, url, it.title, it.link, null, it.description, it.author, it.category, it.imageUrl)
        }
    }

    /**
     * The path is resolved against the working directory the tests run in, so the Uri carries a
     * full file path.
     */
    private fun opml(name: String): Uri = Uri.fromFile(File("stubs/data/opml/$name").absoluteFile)

    /** Runs OpmlImporter over the file: the state it ends in and the subscriptions stored, by title. */
    private fun import(uri: Uri): Pair<Any?, List<Subscription>> = runBlocking(Dispatchers.IO) {
        // Starts as ImportIdle; the importer writes its progress and result here through the view
        // model.
        val state = mutableStateOf<Any?>(ImportIdle)
        val dao = AppDatabase.getDatabase(app).subscriptionDao()
        // Inside with, run(uri) resolves to the importer's own run; the state is read right after
        // it returns, so the tests expect the import to be finished by then.
        with(OpmlImporter(ImportViewModel(state, NameResolver), app.contentResolver, directory, dao)) { run(uri) }
        // Sorted by title so the comparisons do not depend on the order the database returns.
        state.value to dao.getAllSubscriptions().first().sortedBy { it.title }
    }

    @Test
    fun eachOutlineIsSubscribedWithItsPodcastsFields() {
        val (state, subscriptions) = import(opml("subscriptions.opml"))
        // Three subscribed out of three outlines and none failed, matching the shape of the
        // failure case below, where it reads 2 of 3.
        assertEquals(ImportSummary(3, 3, emptyList()), state)
        assertEquals(listOf("Morning Garden Hour", "Night Shift Stories", "Weekly Tech Roundup"), subscriptions.map { it.title })
        // After the title sort, index 0 is Morning Garden Hour.
        val garden = subscriptions[0]
        assertEquals("https://feeds.example/garden-hour.xml", garden.feedUrl)
        assertEquals("https://gardenhour.example/", garden.link)
        assertEquals("An hour in the garden before work, every week.", garden.description)
        assertEquals("Green Row Radio", garden.artist)
        assertEquals("Leisure", garden.category)
        assertEquals("https://images.example/garden-hour-600.jpg", garden.imageUrl)
    }

    @Test
    fun anOutlineTheDirectoryDoesNotKnowIsListedAsFailedByItsName() {
        val file = File.createTempFile("import", ".opml")
        // The same file with one feed URL swapped for one whose channel the lookup cannot find, so
        // that outline fails.
        file.writeText(File("stubs/data/opml/subscriptions.opml").readText()
            .replace("https://feeds.example/night-shift.xml", "https://feeds.example/gone.xml"))
        val (state, subscriptions) = import(Uri.fromFile(file))
        // The failed outline is listed by its title, Night Shift Stories, not by its URL.
        assertEquals(ImportSummary(2, 3, listOf("Night Shift Stories")), state)
        assertEquals(2, subscriptions.size)
    }

    @Test
    fun anEmptyOpmlShowsItsMessage() {
        val (state, subscriptions) = import(opml("empty.opml"))
        // An OPML with no outlines ends in a failure with this message, not in a summary of zero.
        assertEquals(ImportFailure("No podcasts found in OPML file"), state)
        assertTrue(subscriptions.isEmpty())
    }

    @Test
    fun aFileThatCannotBeReadShowsItsError() {
        val (state, subscriptions) = import(opml("missing.opml"))
        // The message must contain the file name; the state's string becomes the assertion's
        // message if the check fails.
        assertTrue(state.toString(), state is ImportFailure && "missing.opml" in state.message)
        assertTrue(subscriptions.isEmpty())
    }

    @Test
    fun subscriptionsExportedFromSettingsImportAsTheSame() {
        val (_, imported) = import(opml("subscriptions.opml"))
        // Where the export is expected to write; the toast awaited below names this same path.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "subscriptions.opml")
        val activity = openSettings()
        awaitScreenTexts(activity) { "Export subscriptions" in it }
        click(activity, "Export subscriptions")
        // Waiting for the export's toast ensures the file is written before it is imported.
        awaitUntil("the export's toast") { ShadowToast.getTextOfLatestToast() == "Saved to $file" }
        runBlocking(Dispatchers.IO) {
            val dao = AppDatabase.getDatabase(app).subscriptionDao()
            // Unsubscribing each imported feed URL leaves none of the first import's rows, so the
            // rows read afterwards come from the exported file.
            imported.forEach { dao.unsubscribe(it.feedUrl) }
        }
        val (state, again) = import(Uri.fromFile(file))
        assertEquals(ImportSummary(3, 3, emptyList()), state)
        // addedAt and updatedAt are set at subscribe time, so both are zeroed; every other field
        // must come back unchanged.
        assertEquals(imported.map { it.copy(addedAt = 0, updatedAt = 0) }, again.map { it.copy(addedAt = 0, updatedAt = 0) })
    }
}
