package unnamed

import com.client.podlp.models.Podcast

/**
 * The Podcast Index directory, as PodcastIndexClient answers it. It is the directory PodcastApi
 * under the client's names: each PodcastApi call hands on to the client's own.
 */
interface PodcastRepository : PodcastApi {
    /** The feed at url, its page id of episodes (as PodcastApi.loadFeed). */
    suspend fun loadImage(name: String?, url: String, id: Int): Any?

    fun lookupByGuids(list: ArrayList<String>): FlowBuilder

    /** The podcasts the directory finds for term, as pages ending with EmptyBatch. */
    fun fetchByTerm(term: String): FlowBuilder

    /** The trending podcasts, as pages ending with EmptyBatch. */
    fun fetchRecent(): FlowBuilder

    /** The podcast whose feed is at url; null when the directory doesn't know it or can't be reached. */
    suspend fun fetchByUrl(url: String): Podcast?

    /** The top podcasts of genre page, as pages ending with EmptyBatch. */
    fun fetchPage(page: Int, query: String): FlowBuilder

    /** The feed URL of the podcast with guid; null when none is found. */
    suspend fun fetchByGuid(guid: String): Any?

    override suspend fun loadFeed(searchTerm: String?, feedUrl: String, index: Int): Any? = loadImage(searchTerm, feedUrl, index)
    override fun fetchBatch(feedUrls: ArrayList<String>): BlockFlow = lookupByGuids(feedUrls)
    override fun streamLookup(term: String): BlockFlow = fetchByTerm(term)
    override fun stream(): BlockFlow = fetchRecent()
    override suspend fun fetchFeed(url: String): Any? = fetchByUrl(url)
    override fun fetchItems(index: Int, term: String): BlockFlow = fetchPage(index, term)
    override suspend fun lookupFeedUrl(searchTerm: String): String? = fetchByGuid(searchTerm) as String?
}
