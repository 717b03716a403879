package unnamed

/** The import screen's state while an outline is looked up and subscribed. */
data class ImportProgress(val step: ImportStep) {
    /** PodcastCoroutine kind 22's form: current of total outlines done, the last one named in items. */
    constructor(current: Int, total: Int, items: List<*>) : this(ImportStep(items.lastOrNull()?.toString() ?: "", current, total))
}
