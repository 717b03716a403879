package unnamed

import com.client.podlp.models.Podcast
import com.client.podlp.models.PodcastEpisode
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.Locale
import com.client.podlp.data.db.EpisodeIndexDao
import com.client.podlp.data.db.EpisodeUserDataDao
import com.client.podlp.data.db.SponsorDao
import com.client.podlp.data.db.SubscriptionDao
import com.client.podlp.data.db.SubscriptionSettingsDao

/**
 * The app's repository: the databases' DAOs, the settings and remote config, and the device id
 * sent to the directory services.
 */
class HostSource(
    val subscriptionDao: SubscriptionDao,
    val sponsorDao: SponsorDao,
    val episodeUserDataDao: EpisodeUserDataDao,
    val episodeIndexDao: EpisodeIndexDao,
    val subscriptionSettingsDao: SubscriptionSettingsDao,
    private val countryCodeProvider: CountryCodeProvider,
    private val settings: ContextLocaleSource,
    private val remoteConfig: RemoteConfigManager,
    private val contextHelper: ContextHelper,
    private val deviceId: String,
) {
    /**
     * Loads a subscription's feed through the directory's fetchFeed and emits at most limit of its
     * episodes, in feed order, as one SubscriptionEpisodes. A feed that can't be read emits
     * nothing.
     */
    fun fetchEpisodes(feedUrl: String, podcastId: String?, limit: Int): Flow<Any> = flow {
        val podcast = directory().fetchFeed(feedUrl) as Podcast?
        if (podcast != null) emit(SubscriptionEpisodes(podcast.episodes.take(limit).map { it.copy(podcastId = podcastId) }))
    }

    /**
     * A podcast page's feed, first page of its episodes, through the directory's loadFeed (an
     * empty feedUrl is found by the lookup of podcastId). Null when the feed answers with an
     * error status; a lookup or connection that fails throws.
     */
    suspend fun loadPodcast(podcastId: String?, feedUrl: String): Podcast? {
        val pages = directory().loadFeed(podcastId, feedUrl, 0) as Flow<*>?
        return pages?.first() as Podcast?
    }

    /**
     * The directory the settings name: the Podcast Index client with the remote config's
     * credentials and the device's language, else the iTunes loader in the phone's country.
     */
    suspend fun directory(): PodcastApi =
        if (settings.apiService.first() == "podcastindex") podcastIndex() else ItunesFeedLoader(countryCodeProvider.country)

    private fun podcastIndex() = PodcastIndexClient(
        remoteConfig.podcastIndexKeyFlow.value, remoteConfig.podcastIndexSecretFlow.value, Locale.getDefault().toLanguageTag()
    )

    /** The podcasts the directory finds for term, as pages (HostBatch) ending with EmptyBatch. */
    fun searchPodcasts(term: String): Flow<Any?> = flow { emitAll(directory().streamLookup(term)) }

    /** The top podcasts of the genre in the directory, as pages ending with EmptyBatch. */
    fun topPodcasts(genreId: Int, name: String): Flow<Any?> = flow { emitAll(directory().fetchItems(genreId, name)) }

    /** The trending podcasts of the directory, as pages ending with EmptyBatch. */
    fun trendingPodcasts(): Flow<Any?> = flow { emitAll(directory().stream()) }

    /** The feed URL of the directory's podcast id; null when it doesn't know it. */
    suspend fun lookupFeedUrl(id: String): String? = directory().lookupFeedUrl(id)

    /**
     * The connection to the featured podcasts' remote source (with the continuation it is opened
     * under). The tree names no such source, so there is none to open: null.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openFeed(continuation: Continuation): Any? = null

    /** The featured source's podcasts (HostEntry): none, as no source is open. */
    val cachedHosts: Deferred<List<HostEntry>> = CompletableDeferred(emptyList())

    /**
     * The featured podcasts (SponsorSyncJob variant 5): the stored sponsors (SponsorsLoaded),
     * then those the featured source adds, then LoadFinished.
     */
    fun featuredPodcasts(): Flow<Any?> = flow {
        suspendCoroutineUninterceptedOrReturn<Any?> { SponsorSyncJob(this@HostSource, it).invoke(this, it) }
    }

    /** What resolves a podroll's ids and URLs (resolveHosts): the Podcast Index. */
    fun provide(): IndexHosts = IndexHosts(podcastIndex())
}

/**
 * Loads the feed at feedUrl (ItunesFeedLoader.fetchFeed) and gives its channel: title, link,
 * description, author, category and image. Null when the feed can't be read or has no title.
 */
suspend fun fetchChannel(feedUrl: String): FeedChannel? {
    val podcast = ItunesFeedLoader("").fetchFeed(feedUrl) as Podcast? ?: return null
    if (podcast.title.isEmpty()) return null
    return FeedChannel(podcast.title, podcast.link, podcast.description, podcast.artist, podcast.category, podcast.imageUrl)
}

/** A feed's channel, as fetchChannel reads it. */
class FeedChannel(
    val title: String,
    val link: String,
    val description: String,
    val author: String,
    val category: String,
    val imageUrl: String,
)

/** One feed's episodes, as fetchEpisodes emits them. */
class SubscriptionEpisodes(val episodes: List<PodcastEpisode>)

/** The device id once read (ANDROID_ID or a stored UUID), kept for the rest of the process. */
@Volatile
var cachedDeviceId: String? = null
