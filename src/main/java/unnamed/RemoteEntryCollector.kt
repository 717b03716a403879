package unnamed

import com.client.podlp.data.db.Subscription
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 4: collects the featured source's entries (HostEntry) that no subscription has the feed
 * of into collected.
 */
class RemoteEntryCollector(
    private val emitter: FlowCollector<Any?>,
    private val collected: ArrayList<Any?>,
    private val subscriptions: List<*>?,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val host = value as HostEntry
        if (subscriptions.orEmpty().none { (it as Subscription).feedUrl == host.feedUrl }) collected.add(host)
    }
}
