package unnamed

import kotlinx.coroutines.flow.Flow

/** A connection to the featured podcasts' remote source: the entries it sends as they come. */
class FeedConnection(private val entries: Flow<Any?>) {
    fun updates(): Flow<Any?> = entries
}
