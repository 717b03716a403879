package unnamed

/** What the subscribe flow subscribes to, as SubscribeCoroutine2 names it (a [SubscribeSource]). */
interface SubscribeContent
