package unnamed

/** How many outlines an import has done, as PodcastCoroutine kind 22 reads it. */
class ImportCounter {
    @JvmField
    var value: Int = 0
}
