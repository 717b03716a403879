package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleFlightRequester {
    val mutex = Mutex()
    val currentRequest = MutableStateFlow<PendingRequest?>(null)

    suspend fun requestByName(name: String) =
        runExclusive(Request(name, RequestDuration.Short))

    /**
     * The mutex lets only one request wait at a time. The coroutine stays suspended until its
     * continuation in currentRequest is resumed or cancelled, and finally always resets it to
     * null.
     */
    suspend fun runExclusive(request: Request) = mutex.withLock {
        try {
            suspendCancellableCoroutine<RequestResult> { cont ->
                val pending = PendingRequest(request, cont)
                currentRequest.value = pending
            }
        } finally {
            currentRequest.value = null
        }
    }
}
