package unnamed

/** The end of a directory flow: no more pages follow. */
object EmptyBatch : SearchResult
