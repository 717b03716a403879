package unnamed

/**
 * The local copy of a podcast's artwork, the Subscription's localImageUri. An import stores none:
 * the podcast's rows load its imageUrl.
 */
object LocalArtwork {
    fun resolve(feedUrl: String, imageUrl: String): String? = null
}
