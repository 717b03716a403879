package unnamed

/** Plain text of the show notes. */
class TextSegment(@JvmField val text: String) : DescriptionSegment
