package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Sends each value on to collector (PodcastCoroutine kind 26). */
class ForwardingCollector(private val collector: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
