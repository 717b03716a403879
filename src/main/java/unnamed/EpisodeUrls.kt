package unnamed

import com.client.podlp.models.PodcastEpisode

/** The URL an episode is fetched from: its playable enclosure (EpisodeEnclosures). */
object EpisodeUrls {
    @JvmField
    val cache: LinkedHashMap<*, *>? = null

    @JvmStatic
    fun resolveUrl(episode: PodcastEpisode): String = EpisodeEnclosures.playbackUrl(episode)
}
