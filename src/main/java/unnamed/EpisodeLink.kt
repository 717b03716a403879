package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.client.podlp.activity.MainActivity
import com.client.podlp.models.Podcast
import kotlinx.coroutines.launch

/** The episode link of the download notification: podcastapp://podcasts.example/episode/<guid>. */
const val EPISODE_LINK = "podcastapp://podcasts.example/episode/"

/**
 * Opens the episode page of an episode link: the episode's feed is the one its stored user data
 * names (the download that posted the link), read through the directory's fetchFeed; the episode
 * is held and EpisodeRoute opens (SwitchedCoroutineTask case 14). A link whose episode isn't known
 * opens nothing.
 */
fun openEpisodeLink(activity: MainActivity, link: String?) {
    if (link == null || !link.startsWith(EPISODE_LINK)) return
    val guid = Uri.decode(link.removePrefix(EPISODE_LINK))
    val hostSource = activity.lazyAppContainer.value
    val podcasts = ViewModelProvider(activity, activity.lazyStore.value)[PodcastViewModel::class.java]
    activity.lifecycleScope.launch {
        val feedUrl = hostSource.episodeUserDataDao.getEpisodeUserDataSync(guid)?.feedUrl ?: return@launch
        val podcast = hostSource.directory().fetchFeed(feedUrl) as Podcast? ?: return@launch
        val episode = podcast.episodes.firstOrNull { it.guid == guid } ?: return@launch
        podcasts.selectedPodcast.value = podcast
        SwitchedCoroutineTask(podcasts, activity.routeNavigator ?: return@launch, StateFactories.o(episode), 14).b()
    }
}
