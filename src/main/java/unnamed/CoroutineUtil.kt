/*
 * Suspends the caller while a ContextBlock runs on another coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** kotlinx withContext for a ContextBlock. */
object CoroutineUtil {
    suspend fun withContext(context: CoroutineContext, block: ContextBlock): Any? = withContext(context) { block.run(this) }
}
