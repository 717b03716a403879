package unnamed

import com.client.podlp.models.PodcastEpisode

/** The podcast page's view model as the result and episode rows reach it (PodcastViewModel). */
interface PodcastPageActions {
    /** A podcast is about to be opened from its feed URL. */
    fun g(feedUrl: String?)

    /** The episode to open on the episode page. */
    fun h(episode: PodcastEpisode)
}
