package unnamed

/** A link of the show notes: its number in order (from 0), its text and its URL. */
class LinkSegment(@JvmField val index: Int, @JvmField val text: String, @JvmField val url: String) : DescriptionSegment
