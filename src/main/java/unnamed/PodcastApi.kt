package unnamed

/** The iTunes directory's client, as HostSource calls it (ItunesFeedLoader). */
interface PodcastApi {
    suspend fun loadFeed(searchTerm: String?, feedUrl: String, index: Int): Any?
    fun fetchBatch(feedUrls: ArrayList<String>): BlockFlow
    fun streamLookup(term: String): BlockFlow
    fun stream(): BlockFlow
    suspend fun fetchFeed(url: String): Any?
    fun fetchItems(index: Int, term: String): BlockFlow
    suspend fun lookupFeedUrl(searchTerm: String): String?
}
