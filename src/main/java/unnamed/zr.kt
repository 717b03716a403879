package unnamed

import com.client.podlp.data.db.EpisodeUserDataDao
import com.client.podlp.models.PodcastEpisode

/** The podcast page's episode row as PlayerLambda label 1 calls it; the page draws its rows through EpisodeRowContent, so this one is not reached. */
object zr {
    @JvmStatic
    fun d(episode: PodcastEpisode, navController: PodcastPageActions, hostState: AppNavController, isCurrent: Boolean, dao: EpisodeUserDataDao, onClick: UnaryFunction, composer: ComposerAdapter, changed: Int): Unit =
        throw UnsupportedOperationException()
}
