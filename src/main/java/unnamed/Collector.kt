package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The collector of a directory flow, as the search and lookup bodies receive it. */
interface Collector : FlowCollector<SearchResult>

/** downstream as a Collector. */
fun collectorOf(downstream: FlowCollector<Any?>): Collector = object : Collector {
    override suspend fun emit(value: SearchResult) = downstream.emit(value)
}
