package unnamed

/** The import screen's state while an outline is looked up and subscribed. */
data class ImportProgress(val step: ImportStep)
