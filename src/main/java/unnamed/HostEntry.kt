package unnamed

/**
 * A podcast found in a directory, a podroll or the sponsors table: its directory id, feed URL,
 * name, artwork, artist and category, whether it is a sponsor, and its cached artwork file; as
 * the subscribe and settings code read it, its key, url (the feed URL) and detail (the artist).
 */
class HostEntry(
    @JvmField val id: String?,
    @JvmField val feedUrl: String?,
    @JvmField val name: String,
    @JvmField val imageUrl: String?,
    @JvmField val artist: String?,
    @JvmField val category: String?,
    @JvmField val sponsored: Boolean,
    @JvmField val localImageUri: String?,
) : PodcastResultRow(id, feedUrl, name) {
    @JvmField
    var key: String? = id

    @JvmField
    var url: String? = feedUrl

    @JvmField
    var detail: String? = artist
}
