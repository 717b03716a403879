package unnamed

/** A piece of an episode's show notes, as AndroidHelpersKt.htmlToSegments splits them. */
sealed interface DescriptionSegment
