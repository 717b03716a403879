package unnamed

/** The import screen's state while the OPML file is read (PodcastStateCoroutine case 0). */
enum class ImportState { LOADING }
