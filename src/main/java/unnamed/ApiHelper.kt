package unnamed

import androidx.media3.common.util.Assertions
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object ApiHelper {
    /** Runs block to its end on the calling thread, which waits meanwhile, and returns its result. */
    fun runBlocking(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? =
        kotlinx.coroutines.runBlocking(context) { block(this) }

    /** Throws IllegalStateException when the condition is false. */
    fun checkState(condition: Boolean) = Assertions.checkState(condition)

    /** Throws IllegalArgumentException when the condition is false. */
    fun checkArgument(condition: Boolean) = Assertions.checkArgument(condition)
}
