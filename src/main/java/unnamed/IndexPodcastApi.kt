package unnamed

/** The trending fetcher's name for the directory client it runs for. */
typealias IndexPodcastApi = PodcastApi
