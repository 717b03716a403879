/*
 * Runs one step of a retry chain chosen by caseIndex. Cases 0 and 1 call proceed and, on failure,
 * pass a request-derived payload and the caught Throwable to handler. Other cases give handler the
 * context and a proceed reference.
 */
package unnamed

class RetryingStep(val handler: suspend (Any?, Any?) -> Any?, private val caseIndex: Int, private val retryScope: RetryScope) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                try {
                    retryScope.proceed()
                } catch (payload: Throwable) {
                    val proceedPayload = (retryScope.context as ClientCall).request()
                    val decision = handler(proceedPayload, payload)
                    // A null decision swallows the failure and run returns normally; any non-null
                    // result is rethrown.
                    val proceed = decision as Throwable?
                    if (proceed != null) {
                        throw proceed
                    }
                }
            }
            1 -> {
                try {
                    retryScope.proceed()
                } catch (payload: Throwable) {
                    val proceedPayload = ResponseWrapper(retryScope.context as RequestBuilder)
                    val decision = handler(proceedPayload, payload)
                    val proceed = decision as Throwable?
                    if (proceed != null) {
                        throw proceed
                    }
                }
            }
            else -> {
                val proceedPayload = retryScope.context
                handler(proceedPayload, retryScope::proceed)
            }
        }
    }
}
