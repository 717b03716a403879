package unnamed

import kotlinx.coroutines.CoroutineScope

/** A block run inside withContext; its value is withContext's. */
abstract class ContextBlock {
    abstract suspend fun run(scope: CoroutineScope): Any?
}
