package unnamed

import android.content.Intent
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.client.podlp.activity.SubscribeActivity
import com.client.podlp.data.db.Subscription
import com.client.podlp.data.db.SubscriptionDao
import kotlinx.coroutines.launch

/**
 * The subscribe screen's effect, a suspend block in compiled form (receiver, continuation): a
 * link that named nothing to subscribe to is an error; otherwise subscribing starts, and a feed
 * URL's work is launched in [scope]: its feed is loaded, its channel saved through [dao] as a
 * subscription, the podcast's page opened in MainActivity, and the state becomes COMPLETED; a
 * feed that cannot be loaded or read is the not-found error.
 * A podcast id is looked up in the iTunes directory (ItunesFeedLoader.lookupFeedUrl) for its feed,
 * which is subscribed to as above; an id the directory does not know is the not-found error.
 */
class SubscribeEffect(
    private val scope: CompositionScope,
    private val state: MutableValueState,
    private val remoteConfig: RemoteConfigManager,
    private val settings: ContextLocaleSource,
    private val source: SubscribeSource?,
    private val versionCheck: VersionCheck,
    private val dao: SubscriptionDao,
    private val activity: SubscribeActivity,
    completion: Any?
) : TwoArgFunction {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        state.value = if (source == null) {
            ErrorState(activity.getString(R.string.subscribe_podcast_not_found))
        } else {
            SubscribingState
        }
        // As for an OPML import, the subscribing state is published before the work is launched.
        if (source != null) {
            scope.launch { state.value = subscribeWork(activity, dao, source) }
        }
        return Unit
    }
}

/**
 * The subscribe flow's work for source (also what PodcastStateCoroutine's default branch launches):
 * a feed URL, or the feed a podcast id is looked up for, subscribed and its page opened;
 * COMPLETED, or the not-found error.
 */
suspend fun subscribeWork(activity: SubscribeActivity, dao: SubscriptionDao, source: SubscribeContent?): SubscribeState =
    when (source) {
        is FeedUrlSource -> subscribe(activity, dao, source.feedUrl)
        is PodcastIdSource -> subscribeById(activity, dao, source.podcastId)
        else -> ErrorState(activity.getString(R.string.subscribe_podcast_not_found))
    }

/**
 * Subscribes to the feed at feedUrl and opens its page (with podcastId, when the link named one):
 * COMPLETED, or the not-found error when that fails.
 */
private suspend fun subscribe(activity: SubscribeActivity, dao: SubscriptionDao, feedUrl: String, podcastId: String? = null): SubscribeState =
    if (subscribeToFeed(dao, feedUrl)) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java).setAction("com.client.podlp.ACTION_VIEW_PODCAST")
                .putExtra("com.client.podlp.EXTRA_PODCAST_ID", podcastId).putExtra("EXTRA_FEED_URL", feedUrl)
        )
        SimpleSubscribeState.COMPLETED
    } else {
        ErrorState(activity.getString(R.string.subscribe_podcast_not_found))
    }

/** Subscribes to the feed the directory names for podcastId and opens its page. */
private suspend fun subscribeById(activity: SubscribeActivity, dao: SubscriptionDao, podcastId: String): SubscribeState {
    val feedUrl = ItunesFeedLoader(CountryCodeProvider(activity).country).lookupFeedUrl(podcastId)
        ?: return ErrorState(activity.getString(R.string.subscribe_podcast_not_found))
    return subscribe(activity, dao, feedUrl, podcastId)
}

/**
 * Loads the feed at feedUrl and saves its channel through dao as a subscription; false when the
 * feed cannot be loaded or read.
 */
suspend fun subscribeToFeed(dao: SubscriptionDao, feedUrl: String): Boolean {
    val channel = try {
        fetchChannel(feedUrl)
    } catch (e: Exception) {
        null
    } ?: return false
    dao.subscribe(
        Subscription(
            feedUrl = feedUrl,
            id = null,
            title = channel.title,
            link = channel.link,
            fundingLinkTitle = null,
            fundingLinkUrl = null,
            description = channel.description,
            artist = channel.author,
            category = channel.category,
            imageUrl = channel.imageUrl
        )
    )
    return true
}
