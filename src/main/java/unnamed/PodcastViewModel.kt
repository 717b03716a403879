package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.client.podlp.models.PodcastEpisode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

/**
 * State of a podcast page: the episodes of its feed, in feed order.
 */
class PodcastViewModel(private val hostSource: HostSource) : ViewModel() {

    private val _episodes = MutableStateFlow<List<PodcastEpisode>>(emptyList())
    val episodes: StateFlow<List<PodcastEpisode>> = _episodes

    private var feedUrl: String? = null

    /**
     * Loads the feed's episodes once for this page; a feed that fails to load leaves the list
     * empty.
     */
    fun load(feedUrl: String, podcastId: String?) {
        if (feedUrl == this.feedUrl) return
        this.feedUrl = feedUrl
        viewModelScope.launch {
            _episodes.value = try {
                hostSource.fetchEpisodes(feedUrl, podcastId, Int.MAX_VALUE).toList()
                    .filterIsInstance<SubscriptionEpisodes>().flatMap { it.episodes }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
