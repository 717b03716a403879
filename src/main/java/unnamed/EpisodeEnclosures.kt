package unnamed

import com.client.podlp.models.AlternateEnclosure
import com.client.podlp.models.PodcastEpisode

/**
 * The enclosure choice for playback, as EnclosureSelector makes it.
 */
object EpisodeEnclosures {
    /** The playable alternate enclosure, or null when none qualifies. */
    fun selectAlternate(enclosures: List<AlternateEnclosure>): AlternateEnclosure? =
        EnclosureSelector.selectPlayableEnclosure(enclosures)

    /** The URL to stream: the chosen alternate's first source, else the episode's own URL. */
    fun playbackUrl(episode: PodcastEpisode): String = EnclosureSelector.getPlaybackUrl(episode)
}
