package unnamed

import com.client.podlp.models.PodcastEpisode
import com.client.podlp.ui.components.PlayerViewModel
import com.client.podlp.ui.navigation.PlayerRoute

/**
 * The episode page's play button (shown on a touch screen): the episode playing opens the player;
 * else the episode plays from the podcast's list (index), as the page's Play soft key plays it.
 */
class EpisodeQueueAction(
    private val playing: Boolean,
    private val playerViewModel: PlayerViewModel,
    private val episodes: List<*>,
    private val index: Int,
    private val navigator: NavHandle,
    private val podcast: StateCell,
) : Action {
    @Suppress("UNCHECKED_CAST")
    override fun perform() {
        if (playing) NavHandle.navigate(navigator, PlayerRoute)
        else if (index >= 0) playerViewModel.playEpisodeAt("episode", episodes as List<PodcastEpisode>, index)
    }
}
