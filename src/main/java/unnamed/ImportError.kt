package unnamed

/** An OPML import that failed; [message] says why (SubscribeCoroutine case 8). */
data class ImportError(val message: String)
