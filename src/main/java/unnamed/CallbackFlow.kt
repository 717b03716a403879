package unnamed

import kotlin.coroutines.CoroutineContext

internal class CallbackFlow<T>(
    private val scope: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(scope, context, capacity, onBufferOverflow, 0) {
    /**
     * Fusing rebuilds the flow with new context or buffer settings but keeps the same producer
     * block.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = CallbackFlow(scope, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // The producer runs to completion first; the closed-channel check only makes sense once it
        // has returned.
        super.collectTo(scope)
        // The producer block has to close the channel before it returns
        if (!scope.channel.isClosedForSend)
            error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details.")
    }
}
