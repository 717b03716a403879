package unnamed

import kotlin.coroutines.CoroutineContext

/** kotlinx's IO dispatcher, as Java code reads it. */
object Dispatchers {
    @JvmField
    val io: CoroutineContext = IoDispatcher.instance
}
