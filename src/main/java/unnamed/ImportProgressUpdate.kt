package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The OPML import's step on the main thread: outline index (from 0) of total, named by its title, else its feed. */
class ImportProgressUpdate(
    private val index: Int, private val total: Int, private val outline: OpmlOutline,
    private val state: ImportStatusState, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = ImportProgress(ImportStep(outline.title.ifEmpty { outline.xmlUrl }, index + 1, total))
    }
}
