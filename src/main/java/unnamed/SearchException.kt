package unnamed

/** A directory request that failed; message says which and why. */
class SearchException(message: String, cause: Throwable) : Exception(message, cause)
