package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers as compiled-form code names them. */
object tt0 {
    /** Dispatchers.IO: the subscribe and import work launched from PodcastStateCoroutine. */
    @JvmField
    val v: CoroutineContext = Dispatchers.IO
}
