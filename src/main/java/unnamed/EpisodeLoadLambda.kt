package unnamed

import com.client.podlp.models.Podcast
import kotlinx.coroutines.CoroutineScope

/** PodcastCoroutine kind 25's step on the Default dispatcher: the podcast's episodes. */
class EpisodeLoadLambda(private val podcast: Podcast, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = podcast.episodes
}
