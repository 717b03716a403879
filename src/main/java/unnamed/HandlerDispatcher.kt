/*
 * Wraps kotlinx's Android dispatcher for a Handler as a plain CoroutineDispatcher. Both the
 * dispatch decision and the dispatch itself are forwarded to it, so blocks run on the handler's
 * looper thread.
 */
package unnamed

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** Runs coroutines on the given handler's thread, through kotlinx's Android dispatcher. */
class HandlerDispatcher(handler: Handler) : CoroutineDispatcher() {
    private val dispatcher = handler.asCoroutineDispatcher()

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
