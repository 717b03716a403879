/*
 * Runs one of two download pollers while mirroring its progress flow into a Compose state. When
 * polling returns, it stops the mirroring and stores the final progress.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.client.podlp.data.db.EpisodeUserDataDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * DownloadProgress's polling effect (DownloadProgressPoller): pollDownloadProgress (variant 0) or
 * pollDownloadProgressFast, its progress copied into the composable's state.
 */
@Suppress("UNCHECKED_CAST")
suspend fun pollIntoState(
    variant: Int,
    context: Context,
    downloadId: Long,
    scope: CoroutineScope,
    dao: EpisodeUserDataDao,
    guid: String,
    progressState: SettableState,
) = coroutineScope {
    val state = progressState as MutableState<Any?>
    // Starts as null, so the state reads null until a poller publishes a progress value.
    val progress = MutableStateFlow<Float?>(null)
    val copy = launch { progress.collect { state.value = it } }
    // Variant 0 picks the regular poller; any other value, for example 1, picks the fast one.
    if (variant == 0) {
        pollDownloadProgress(this, scope, context, downloadId, dao, guid, progress)
    } else {
        pollDownloadProgressFast(this, scope, context, downloadId, dao, guid, progress)
    }
    // Cancelling the collector first makes the write below the last one, so a late collected value
    // cannot overwrite it.
    copy.cancel()
    state.value = progress.value
}
