package unnamed

/**
 * Rewrites an enclosure URL for streaming: plain HTTP is upgraded to HTTPS, since cleartext
 * traffic is refused. Returns null when the URL needs no change.
 */
object PlaybackUrlResolver {
    fun resolve(url: String): String? =
        if (url.startsWith("http://")) "https://" + url.removePrefix("http://") else null
}
