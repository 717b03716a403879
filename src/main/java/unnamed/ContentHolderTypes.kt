package unnamed

import kotlinx.coroutines.awaitCancellation

// The types ContentHolder (a compiled-form holder that shows one content at a time, like Compose's
// host states; no screen creates it) is written against: minimal types with just the members it uses.

/** Shows a request's content, suspending while it shows. */
interface ContentPresenter {
    fun showContent(request: ContentRequest, continuation: ContinuationHandle): Any?
}

/** What a ContentHolder is asked to show. */
open class ContentRequest

/** The entry a ContentHolder holds while it shows a request. */
class ContentEntry(@JvmField val request: ContentRequest)

/** Draws the entry a ContentHolder holds. */
interface ContentRenderer {
    fun render(entry: ContentEntry, request: ContentRequest, action: () -> Any?, composer: Composer, changed: Int?)
}

/** A ContentHolder's lock: one content shows at a time, and a later one takes over (SponsorSyncJob variant 3). */
class AsyncLock : StateMutex()

/** The continuation a suspending call resumes. */
interface ContinuationHandle : kotlin.coroutines.Continuation<Any?>

/** The held entry's time: it shows until the call is cancelled or taken over, then goes (kind 1). */
class ContentBlock(private val holder: ContentHolder, private val entry: ContentEntry, completion: Any?, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? = callSuspend(continuation as Continuation) {
        try {
            holder.state.value = entry
            awaitCancellation()
        } finally {
            holder.state.value = null
        }
    }
}

/** Runs ContentHolder.content again when its group restarts (kinds 0 and 1: its two restart points). */
class ContentRestart(private val holder: ContentHolder, private val action: () -> Any?, private val changed: Int, private val kind: Int) :
    Callback2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        holder.content(action, first as Composer, changed or 1)
        return Unit
    }
}

object States {
    /** A new settable state holding value. */
    @JvmStatic
    fun mutableOf(value: Any?): MutableValue = mutableValueOf(value)
}

object CoroutineSupport {
    /** Runs block (receiver, continuation) in a new coroutine scope and resumes with its value. */
    @JvmStatic
    fun runScoped(block: (Any?, Any?) -> Any?, continuation: Continuation): Any? = Coroutines.coroutineScope(block, continuation)
}
