package unnamed

/** What a shared link asks to subscribe to. */
sealed interface SubscribeSource : SubscribeContent

/** A podcast directory id, from a share link's path. */
data class PodcastIdSource(val podcastId: String) : SubscribeSource

/** A feed's URL. */
data class FeedUrlSource(val feedUrl: String) : SubscribeSource
