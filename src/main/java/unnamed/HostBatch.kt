package unnamed

/** One page of podcasts found, in the order the source gave them. */
class HostBatch(val items: List<HostEntry>) : SearchResult
