package unnamed

import kotlinx.coroutines.CoroutineScope
import java.io.InputStream

/** ItunesFeedLoader.fetchFeed's body: the feed at target's URL as a Podcast with all its episodes. */
class ParseSingleFeedBlock(private val target: ValueRef, private val source: InputStream, completion: Any?, variant: Int) :
    ContextBlock() {
    override suspend fun run(scope: CoroutineScope): Any? = readFeed(source, target.value as String, null, Int.MAX_VALUE)
}
