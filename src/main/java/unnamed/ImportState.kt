package unnamed

/** The import screen's state while the OPML file is read (SubscribeCoroutine2 case 0). */
enum class ImportState { LOADING }
