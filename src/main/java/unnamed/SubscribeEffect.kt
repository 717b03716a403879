package unnamed

import com.client.podlp.R
import com.client.podlp.activity.SubscribeActivity
import com.client.podlp.data.db.Subscription
import com.client.podlp.data.db.SubscriptionDao
import kotlinx.coroutines.launch

/**
 * The subscribe screen's effect, a suspend block in compiled form (receiver, continuation): a
 * link that named nothing to subscribe to is an error; otherwise subscribing starts, and a feed
 * URL's work is launched in [scope]: its feed is loaded, its channel saved through [dao] as a
 * subscription, and the state becomes COMPLETED; a feed that cannot be loaded or read is the
 * not-found error.
 *
 * Resolving a podcast id (directory lookup) is not in the program yet, so a PodcastIdSource stays
 * in [SubscribingState].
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
        if (source is FeedUrlSource) {
            scope.launch { state.value = subscribe(source.feedUrl) }
        }
        return Unit
    }

    /** Subscribes to the feed at feedUrl: COMPLETED, or the not-found error when that fails. */
    private suspend fun subscribe(feedUrl: String): SubscribeState =
        if (subscribeToFeed(dao, feedUrl)) {
            SimpleSubscribeState.COMPLETED
        } else {
            ErrorState(activity.getString(R.string.subscribe_podcast_not_found))
        }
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
