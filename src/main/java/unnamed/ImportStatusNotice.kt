package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The OPML import's notice on the main thread; kind 1: the file names no podcast. */
class ImportStatusNotice(private val state: ImportStatusState, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) state.value = ImportFailure("No podcasts found in OPML file")
    }
}
