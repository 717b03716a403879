package unnamed

/** The import screen's state before an import starts, and after one is cancelled. */
object ImportIdle
