package unnamed

import android.util.Xml
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream
import java.util.Locale
import kotlin.time.Duration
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
    private val episodeUserDataDao: EpisodeUserDataDao,
    private val episodeIndexDao: EpisodeIndexDao,
    private val subscriptionSettingsDao: SubscriptionSettingsDao,
    private val countryCodeProvider: CountryCodeProvider,
    private val settings: ContextLocaleSource,
    private val remoteConfig: RemoteConfigManager,
    private val contextHelper: ContextHelper,
    private val deviceId: String,
) {
    /**
     * Loads a subscription's feed and emits its items, at most limit of them in feed order, as
     * one SubscriptionEpisodes. Items without an enclosure are left out; the fields the
     * auto-download does not read (size, duration, artwork) keep their empty values. A failed
     * request emits nothing.
     */
    fun fetchEpisodes(feedUrl: String, podcastId: String?, limit: Int): Flow<Any> = flow {
        HttpClientProvider.holder.initialize()
        val request = Request.Builder().url(feedUrl).build()
        HttpClientProvider.client.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                emit(SubscriptionEpisodes(parseItems(response.body.byteStream(), feedUrl, podcastId, limit)))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The directory the settings name (J37): the Podcast Index client with the remote config's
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

    /** The trending podcasts of the directory, as pages ending with EmptyBatch (J9). */
    fun trendingPodcasts(): Flow<Any?> = flow { emitAll(directory().stream()) }

    /** The feed URL of the directory's podcast id; null when it doesn't know it. */
    suspend fun lookupFeedUrl(id: String): String? = directory().lookupFeedUrl(id)

    /** What resolves a podroll's ids and URLs (resolveHosts): the Podcast Index. */
    fun provide(): IndexHosts = IndexHosts(podcastIndex())

    private fun parseItems(input: InputStream, feedUrl: String, podcastId: String?, limit: Int): List<PodcastEpisode> {
        val parser = Xml.newPullParser()
        parser.setInput(input, null)
        val episodes = ArrayList<PodcastEpisode>()
        var item: HashMap<String, String>? = null
        val text = StringBuilder()
        while (episodes.size < limit && parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    text.setLength(0)
                    if (parser.name == "item") {
                        item = HashMap()
                    } else if (parser.name == "enclosure") {
                        parser.getAttributeValue(null, "url")?.let { item?.put("enclosure", it) }
                    }
                }
                XmlPullParser.TEXT -> text.append(parser.text)
                XmlPullParser.END_TAG -> {
                    val fields = item ?: continue
                    if (parser.name == "item") {
                        val url = fields["enclosure"]
                        if (url != null) {
                            episodes.add(
                                PodcastEpisode(
                                    title = fields["title"] ?: "",
                                    description = fields["description"] ?: "",
                                    podcastId = podcastId,
                                    feedUrl = feedUrl,
                                    url = url,
                                    fileSize = Util.FileSize(),
                                    imageUrl = null,
                                    published = fields["pubDate"] ?: "",
                                    duration = Duration.ZERO,
                                    guid = fields["guid"] ?: url,
                                )
                            )
                        }
                        item = null
                    } else if (parser.name in ITEM_FIELDS) {
                        fields.putIfAbsent(parser.name, text.toString().trim())
                    }
                }
            }
        }
        return episodes
    }

    private companion object {
        val ITEM_FIELDS = setOf("title", "description", "pubDate", "guid")
    }
}

/**
 * Loads the feed at feedUrl and reads its channel: title, link, description, itunes:author, the
 * first itunes:category's text (else the first category) and the image (itunes:image's href, else
 * image's url); a field the channel lacks is empty. Null when the answer is not 2xx or has no
 * channel title.
 */
suspend fun fetchChannel(feedUrl: String): FeedChannel? = withContext(Dispatchers.IO) {
    HttpClientProvider.holder.initialize()
    val request = Request.Builder().url(feedUrl).build()
    HttpClientProvider.client.newCall(request).execute().use { response ->
        if (response.isSuccessful) parseChannel(response.body.byteStream()) else null
    }
}

private const val ITUNES_NAMESPACE = "http://www.itunes.com/dtds/podcast-1.0.dtd"

/**
 * Reads the channel's own fields up to its first item: the un-prefixed children of rss/channel,
 * image/url, and of the itunes ones author's text and category's and image's attributes.
 */
private fun parseChannel(input: InputStream): FeedChannel? {
    val parser = Xml.newPullParser()
    parser.setInput(input, null)
    val fields = HashMap<String, String>()
    val text = StringBuilder()
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        when (parser.eventType) {
            XmlPullParser.START_TAG -> {
                text.setLength(0)
                if (parser.name == "item") break
                if (parser.depth == 3 && parser.namespace == ITUNES_NAMESPACE) {
                    when (parser.name) {
                        "category" -> parser.getAttributeValue(null, "text")?.let { fields.putIfAbsent("itunes:category", it) }
                        "image" -> parser.getAttributeValue(null, "href")?.let { fields.putIfAbsent("itunes:image", it) }
                    }
                }
            }
            XmlPullParser.TEXT -> text.append(parser.text)
            XmlPullParser.END_TAG -> {
                val key = when {
                    parser.depth == 3 && parser.namespace == ITUNES_NAMESPACE && parser.name == "author" -> "itunes:author"
                    parser.depth == 3 && parser.namespace.isEmpty() -> parser.name
                    parser.depth == 4 && parser.namespace.isEmpty() && parser.name == "url" -> "image/url"
                    else -> null
                }
                if (key != null) fields.putIfAbsent(key, text.toString().trim())
            }
        }
    }
    val title = fields["title"]
    if (title.isNullOrEmpty()) return null
    return FeedChannel(
        title = title,
        link = fields["link"] ?: "",
        description = fields["description"] ?: "",
        author = fields["itunes:author"] ?: "",
        category = fields["itunes:category"] ?: fields["category"] ?: "",
        imageUrl = fields["itunes:image"] ?: fields["image/url"] ?: "",
    )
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
