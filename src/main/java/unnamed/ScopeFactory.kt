/*
 * Builds coroutine scopes over a given context, where create and scopeOf do the same, and exposes
 * the Default dispatcher as a context. CoroutineScope adds a Job when the context lacks one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** The default dispatcher. */
object DefaultDispatcher {
    @JvmField
    val a: CoroutineContext = kotlinx.coroutines.Dispatchers.Default
}
