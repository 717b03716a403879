package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult

// A coroutine channel as SponsorSyncJob variant 0 reads it: each received item, or the newest
// one waiting, goes to a child task.

class EventChannel(private val channel: Channel<Any?>) {
    fun iterator(): ChannelCursor = ChannelCursor(channel.iterator())

    /** The result of taking the next waiting value without suspending. */
    fun latestResult(): Any? = channel.tryReceive()
}

class ChannelCursor(private val iterator: ChannelIterator<Any?>) {
    fun hasNext(continuation: Continuation): Any? = callSuspend(continuation) { iterator.hasNext() }

    fun next(): Any? = iterator.next()
}

object ChannelResults {
    /** The value a channel result holds; null when it holds none. */
    @JvmStatic
    fun valueOrNull(result: Any?): Any? = (result as ChannelResult<*>).getOrNull()
}

/** What each received value goes to, with the two states of variant 0. */
fun interface ItemHandler {
    suspend fun handle(value: Any?, state: StateHolder, otherState: StateHolder)
}
