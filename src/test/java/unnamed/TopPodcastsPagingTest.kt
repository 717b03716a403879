/*
 * Writes a catalogue of sixty Technology podcasts to a temporary directory, serves it from a
 * StubServer named by HOSTS_PROPERTY, and collects what fetchTopPodcastsByGenre emits for genre
 * 1318. The expected sequence is a HostBatch of 50, a HostBatch of 10, then EmptyBatch, with the
 * second page starting at Show 51.
 */
package unnamed

import com.client.podlp.stubs.StubServer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

/** fetchTopPodcastsByGenre hands a chart on in pages of 50, then the end marker. */
@RunWith(RobolectricTestRunner::class)
class TopPodcastsPagingTest {
    private val data: File = Files.createTempDirectory("catalogue").toFile()
    private val server: StubServer

    /**
     * Runs in the constructor, which JUnit calls for each test method, so every test gets its own
     * directory and server.
     */
    init {
        File(data, "itunes").mkdirs()
        // Sixty JSON objects with trackId 1 to 60, all in genre 1318, so the whole list matches
        // the genre requested below.
        File(data, "itunes/podcasts.json").writeText((1..60).joinToString(",", "[", "]") { i ->
            """{"trackId": $i, "collectionName": "Show $i", "artistName": "A", "artworkUrl600": "", "primaryGenreName": "Technology", "genreIds": ["1318"]}"""
        })
        server = StubServer(data, 0).start()
        System.setProperty(HOSTS_PROPERTY, server.url)
    }

    @After
    fun stop() {
        System.clearProperty(HOSTS_PROPERTY)
        server.close()
        data.deleteRecursively()
    }

    @Test
    fun sixtyPodcastsComeAsPagesOfFiftyAndTenThenTheEnd() {
        val emitted = ArrayList<SearchResult>()
        runBlocking {
            fetchTopPodcastsByGenre(ItunesFeedLoader("gb"), "gb", 1318, FlowCollector { emitted.add(it) })
        }
        // Anything that is not a HostBatch maps to -1, so the end marker appears in the list of
        // sizes.
        assertEquals(listOf(50, 10, -1), emitted.map { (it as? HostBatch)?.items?.size ?: -1 })
        assertEquals(EmptyBatch, emitted.last())
        // The first page holds Shows 1 to 50, so the second starts at Show 51.
        assertEquals("Show 51", (emitted[1] as HostBatch).items.first().name)
    }
}
