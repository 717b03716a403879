package unnamed

/**
 * One podcast of an OPML file: its title (the outline's text, else its title attribute), its feed
 * address (xmlUrl) and its site (htmlUrl, empty when the outline has none).
 */
data class OpmlOutline(@JvmField val title: String, @JvmField val xmlUrl: String, @JvmField val htmlUrl: String)
