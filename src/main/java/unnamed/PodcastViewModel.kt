package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.client.podlp.data.db.SubscriptionDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.client.podlp.models.Podcast
import com.client.podlp.models.PodcastEpisode
import kotlinx.coroutines.launch

/**
 * State of a podcast page: the podcast it shows, whether the feed is subscribed, and a message (a
 * string id) to show once.
 */
class PodcastViewModel(private val hostSource: HostSource) : ViewModel(), PodcastPageActions, SuspendTaskLambda {

    /** The message to show (a string id), set only when none is pending; the page clears it once shown. */
    override val messageState = MutableStateFlow<Any?>(null)

    /** The subscriptions that unsubscribing (SwitchedSuspendLambda 14) changes. */
    override val subscriptionRepository: SubscriptionDao get() = hostSource.subscriptionDao

    /** The podcast the page shows, with its episodes; the episode page reads it. */
    @JvmField
    val selectedPodcast = MutableStateFlow<Podcast?>(null)

    /** The feed URLs subscribed to. */
    @JvmField
    val subscribedFeedUrls: StateFlow<Set<String>> = hostSource.subscriptionDao.getAllSubscriptions()
        .map { list -> list.mapTo(HashSet()) { it.feedUrl } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /** The episode the episode page shows. */
    val selectedEpisode = MutableStateFlow<PodcastEpisode?>(null)

    /** Another podcast is being opened: the last one shown is not shown for it. */
    override fun g(feedUrl: String?) {
        if (selectedPodcast.value?.feedUrl != feedUrl) selectedPodcast.value = null
    }

    override fun h(episode: PodcastEpisode) {
        selectedEpisode.value = episode
    }

    fun isSubscribed(feedUrl: String): Flow<Boolean> = hostSource.subscriptionDao.isSubscribed(feedUrl)

    /** Subscribes to the feed from its channel; a feed that cannot be read stays unsubscribed. */
    fun subscribe(feedUrl: String) {
        viewModelScope.launch { subscribeToFeed(hostSource.subscriptionDao, feedUrl) }
    }

    /**
     * Unsubscribes from the feed through SwitchedSuspendLambda 14, which sets the unsubscribed message
     * unless one is pending and logs the event, with the podcast's id and title when it is shown.
     */
    fun unsubscribe(feedUrl: String) {
        val shown = selectedPodcast.value?.takeIf { it.feedUrl == feedUrl }
        viewModelScope.launchTask(SwitchedSuspendLambda(this, feedUrl, shown?.id, shown?.title, null, 14))
    }
}
