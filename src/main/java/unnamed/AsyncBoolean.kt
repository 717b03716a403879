package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * A yes/no answer read from the settings store, by kind:
 * - 21: whether an update notice is pending, which puts playback in launcher mode.
 */
class AsyncBoolean(private val context: Context, private val arg: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        21 -> ContextLocaleSource(context).updateAvailable.first()
        else -> throw IllegalArgumentException("AsyncBoolean kind $kind")
    }
}
