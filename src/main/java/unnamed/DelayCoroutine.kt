/*
 * Suspends the calling coroutine for the given milliseconds without blocking its thread.
 */
package unnamed

import kotlinx.coroutines.delay

private suspend fun delayCoroutine(delayMillis: Long) {
    delay(delayMillis)
}
