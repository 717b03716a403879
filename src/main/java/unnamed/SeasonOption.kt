package unnamed

/** A choice as a pair (key, label): the podcast page's season options (PodcastStateCoroutine case 1). */
data class SeasonOption(val first: Any?, val second: Any?)
