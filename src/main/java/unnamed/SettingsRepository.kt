package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/** Where downloads are saved: "internal" or "external". */
val ContextLocaleSource.downloadLocation: Flow<String> get() = autoDownloadStorageLocationFlow

/** The context the store's background work runs on. */
val ContextLocaleSource.ioContext: CoroutineContext get() = Dispatchers.IO
