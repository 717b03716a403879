package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The flow's current value: its first emission, waited for. */
suspend fun <T> Flow<T>.awaitValue(): T = first()
