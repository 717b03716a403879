/*
 * Composes one EpisodeRowContent in a plain activity and reads back its texts and its icons'
 * content descriptions, to check what the podcast page shows for an episode's saved state and
 * publish date. The draw helper passes the labels Today and Yesterday itself, and the tests expect
 * those capitalised words. Each episode carries its publish date in RFC 1123 form, as feeds give
 * it. Its user data is a database row or null for an episode with no saved data.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.client.podlp.data.db.EpisodeUserData
import com.client.podlp.data.db.PodcastDatabase
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.screenTexts
import com.client.podlp.util.Util
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The episode row (EpisodeRowContent) as the podcast page draws it. */
@RunWith(RobolectricTestRunner::class)
class EpisodeRowContentTest {

    /**
     * Only the publish date and duration change between tests; the guid tram and the feed URL
     * match the user data rows the tests pass.
     */
    private fun episode(published: ZonedDateTime, duration: Duration) = PodcastEpisode(
        "The Last Tram", "<p>A driver and one passenger.</p>", null, "https://feeds.example/night-shift.xml",
        "https://media.example/tram.mp3", Util.FileSize(), null, published.format(DateTimeFormatter.RFC_1123_DATE_TIME), duration, "tram"
    )

    /** Draws the row and gives its texts and its icons' descriptions. */
    private fun draw(episode: PodcastEpisode, data: EpisodeUserData?): Pair<List<String>, List<String>> {
        // A bare ComponentActivity is enough, because the row is composed directly with
        // setContent.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dao = PodcastDatabase.getInstance(activity).episodeUserDataDao()
        activity.setContent {
            MaterialTheme {
                // The two Long arguments are colours in Compose's packed form, with the ARGB value
                // shifted into the upper 32 bits: opaque black and opaque blue.
                EpisodeRowContent(
                    Modifier.asParams(), episode, "Today", "Yesterday", 0xFF000000L shl 32, 0xFF0000FFL shl 32, dao, false,
                    mutableValueOf(data), mutableValueOf(false), "A driver and one passenger."
                ).invoke(ComposerAdapter.wrap(currentComposer), 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val descriptions = mutableListOf<String>()
        // Collects every content description in the unmerged semantics tree, so each icon inside
        // the row is counted on its own.
        fun visit(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { descriptions += it }
            node.children.forEach(::visit)
        }
        // Visits the semantics of each Compose root found anywhere in the view tree.
        fun find(view: View) {
            if (view is RootForTest) visit(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(activity.window.decorView)
        return screenTexts(activity) to descriptions
    }

    @Test
    fun aCompletedDownloadedEpisodeOfTodayShowsTheTickTheCardTheDurationAndTheTodayLabel() {
        val data = EpisodeUserData("tram", "https://feeds.example/night-shift.xml", null, 0L, true, 7L, "file:///tram.mp3")
        val (texts, icons) = draw(episode(ZonedDateTime.now(), 24.minutes + 30.seconds), data)
        // 24 minutes 30 seconds is shown as 24:30, ahead of the date label, the title and the
        // plain-text notes.
        assertEquals(listOf("24:30", "Today", "The Last Tram", "A driver and one passenger."), texts)
        assertEquals(listOf("Completed", "Downloaded"), icons)
    }

    @Test
    fun anUnplayedEpisodeOfYesterdayWithoutADurationShowsNoIconsAndTheYesterdayLabel() {
        // Skipped on the first of the month, so that yesterday falls in the current month.
        assumeTrue(ZonedDateTime.now().dayOfMonth > 1)
        val (texts, icons) = draw(episode(ZonedDateTime.now().minusDays(1), Duration.ZERO), null)
        // A zero duration shows no duration text.
        assertEquals(listOf("Yesterday", "The Last Tram", "A driver and one passenger."), texts)
        assertEquals(emptyList<String>(), icons)
    }

    @Test
    fun anOlderEpisodeShowsItsDateAsTheFormatterWritesIt() {
        val published = ZonedDateTime.now().minusYears(1)
        val (texts, _) = draw(episode(published, 90.seconds), EpisodeUserData("tram", "f", null, 0L, false))
        // The second text is the date, and it must equal what formatRelativeDate writes for the
        // same published time.
        assertEquals(DateFormatUtils.formatRelativeDate(published.format(DateTimeFormatter.RFC_1123_DATE_TIME)), texts[1])
    }
}
