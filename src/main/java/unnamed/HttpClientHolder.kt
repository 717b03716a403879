package unnamed

/** ItunesFeedLoader's name for the app's HTTP client provider. */
typealias HttpClientHolder = HttpClientProvider
