package unnamed

/** What the subscribe flow subscribes to, as PodcastStateCoroutine names it (a [SubscribeSource]). */
interface SubscribeContent
