package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher flows are moved onto for their work: the IO dispatcher. */
object FlowDispatchers {
    @JvmField
    val worker: CoroutineDispatcher = IoDispatcher.instance
}
