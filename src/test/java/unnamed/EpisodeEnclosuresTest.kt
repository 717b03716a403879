/*
 * Checks how EpisodeEnclosures picks the URL to play: from the alternate enclosures it takes the
 * playable one with the lowest bitrate, and when none is playable it falls back to the episode's
 * own enclosure URL.
 */
package unnamed

import com.client.podlp.models.AlternateEnclosure
import com.client.podlp.models.EnclosureSource
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.util.Util
import kotlin.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EpisodeEnclosuresTest {
    private fun episode(alternates: List<AlternateEnclosure>) = PodcastEpisode(
        "T", "d", "p1", "http://127.0.0.1/feed.xml", "http://127.0.0.1/main.mp3", Util.FileSize(),
        null, "", Duration.ZERO, "g1", alternateEnclosures = alternates
    )

    private fun alt(type: String, bitrate: Long?, url: String) =
        AlternateEnclosure(type, bitrate = bitrate, sources = listOf(EnclosureSource(url)))

    @Test
    fun playsTheLightestPlayableAlternate() {
        // The video and the HLS playlist are passed over despite their lower bitrates; of the two
        // audio files, the 64 kbit/s AAC wins over the 128 kbit/s MP3.
        val ep = episode(
            listOf(
                alt("video/mp4", 32_000, "http://127.0.0.1/video.mp4"),
                alt("application/x-mpegURL", 16_000, "http://127.0.0.1/live.m3u8"),
                alt("audio/mpeg", 128_000, "http://127.0.0.1/128.mp3"),
                alt("audio/aac", 64_000, "http://127.0.0.1/64.aac"),
            )
        )
        assertEquals("http://127.0.0.1/64.aac", EpisodeEnclosures.playbackUrl(ep))
    }

    @Test
    fun fallsBackToTheEpisodeUrlWhenNoAlternatePlays() {
        // An alternate given only a type, with no bitrate or sources set, is not chosen either, so
        // nothing is selected.
        val ep = episode(listOf(alt("video/mp4", 32_000, "http://127.0.0.1/video.mp4"), AlternateEnclosure("audio/mpeg")))
        assertEquals(null, EpisodeEnclosures.selectAlternate(ep.alternateEnclosures))
        assertEquals("http://127.0.0.1/main.mp3", EpisodeEnclosures.playbackUrl(ep))
    }
}
