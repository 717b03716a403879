package unnamed

import com.client.podlp.models.Podcast

/** The Podcast Index directory, as PodcastIndexClient answers it. */
interface PodcastRepository {
    /** The podcast whose feed is at url; null when the directory doesn't know it or can't be reached. */
    suspend fun fetchByUrl(url: String): Podcast?
}
