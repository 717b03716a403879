package unnamed

/**
 * What a directory flow emits: pages of podcasts found (HostBatch), then EmptyBatch once the
 * source has no more.
 */
sealed interface SearchResult
