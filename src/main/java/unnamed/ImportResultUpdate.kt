package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The OPML import's result on the main thread: podcasts subscribed of total, and the names that failed. */
class ImportResultUpdate(
    private val imported: IntBox, private val total: Int, private val failed: List<String>,
    private val state: ImportStatusState, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = ImportSummary(imported.value, total, failed)
    }
}
