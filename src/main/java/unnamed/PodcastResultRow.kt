package unnamed

/**
 * A podcast as a result row: a is its directory id (null when it has none), b its feed URL, c its
 * name.
 */
open class PodcastResultRow(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: String)
