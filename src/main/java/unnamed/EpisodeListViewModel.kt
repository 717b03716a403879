package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.client.podlp.data.db.SubscriptionSettingsDao
import com.client.podlp.models.Podcast
import com.client.podlp.models.PodcastEpisode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * A podcast page's feed: the podcast loaded through PodcastCoroutine kind 26 (the repository's
 * observe), its episodes through kind 25, whether a load runs, and the error of a feed that
 * can't be fetched. The season chosen for the feed is kept through kind 27 and read back from
 * subscription_settings.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class EpisodeListViewModel(
    hostSource: HostSource,
    private val settingsDao: SubscriptionSettingsDao,
    podcastId: String?,
    private val feedUrl: String?,
) : ViewModel() {
    @JvmField
    val loadingState = MutableStateFlow(false)

    /** The message of the failed load, null while none failed. */
    val error = MutableStateFlow<String?>(null)

    private val repository = EpisodeRepository(hostSource, podcastId)

    val podcast: StateFlow<Podcast?> = flow<Any?> {
        loadingState.value = true
        PodcastCoroutine(RepositoryProvider { repository }, feedUrl ?: "", 26).invoke(this)
    }.catch { e ->
        if (e is CancellationException) throw e
        loadingState.value = false
        error.value = e.message ?: e.javaClass.simpleName
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null).let { upstream ->
        @Suppress("UNCHECKED_CAST")
        upstream as StateFlow<Podcast?>
    }

    @Suppress("UNCHECKED_CAST")
    val episodes: StateFlow<List<PodcastEpisode>> = podcast.flatMapLatest { loaded ->
        flow<Any?> { PodcastCoroutine(loaded, this@EpisodeListViewModel, 25).invoke(this) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList<PodcastEpisode>()) as StateFlow<List<PodcastEpisode>>

    /** The season shown (null: all), the sort order ("newest", "oldest", else the podcast's own). */
    val seasonFilter: MutableValue = mutableValueOf(null)
    val sortOrder: MutableValue = mutableValueOf("default")

    /** What PodcastStateCoroutine case 1 fills: the episodes as shown, the seasons, the season options. */
    val arranged: MutableValue = mutableValueOf(emptyList<PodcastEpisode>())
    val seasons: MutableValue = mutableValueOf(emptyList<Int>())
    val seasonOptions: MutableValue = mutableValueOf(emptyList<SeasonOption>())

    /** The season remembered for the feed (null: all seasons). */
    fun selectedSeason(feedUrl: String) = settingsDao.getSelectedSeason(feedUrl)

    /** Remembers the season chosen for the feed (null: all). */
    suspend fun saveSeason(feedUrl: String, season: Int?) {
        PodcastCoroutine(settingsDao, feedUrl, season, 27).invoke(null)
    }

    /** Filters and sorts the episodes and lists the seasons and their options: PodcastStateCoroutine case 1. */
    fun arrange(podcast: Podcast, allLabel: String, seasonFormat: String) {
        PodcastStateCoroutine(podcast, seasons, seasonFilter, sortOrder, arranged, allLabel, seasonFormat, seasonOptions, null, 1).u(UnitResult.a)
    }
}
