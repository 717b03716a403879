package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class ScopedSuspendLambda(
    /**
     * Object the body works on; its type depends on [variant].
     */
    val target: Any,
    completion: Continuation<Any?>?,
    internal val variant: Int,
) : SuspendLambda(2, completion), (Scoped, Continuation<Any?>?) -> Any? {

    // 0 before the body has started, 1 once the suspending call was made
    var label: Int = 0

    override fun invoke(scope: Scoped, completion: Continuation<Any?>?): Any? {
        // Each invoke builds a fresh instance, so one lambda can run repeatedly, each run with its
        // own label.
        return (create(completion, scope) as ScopedSuspendLambda).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> =
        ScopedSuspendLambda(this.target, completion as Continuation<Any?>?, this.variant)

    /**
     * Label 1 means the single suspending call already ran; on resume only its failure matters,
     * and success yields Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        if (this.label == 1) {
            result.throwOnFailure()
            return Unit
        }
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Variant selects the cast of target: 0 is Subscriber, 1 is Mapper, anything else is
        // Awaiter. A mismatched type throws ClassCastException.
        when (this.variant) {
            0 -> {
                result.throwOnFailure()
                val p = this.target as Subscriber
                // Label is set before the call, so a later resume enters the first branch instead
                // of rerunning the body.
                this.label = 1
                return Dispatcher.dispatch(SubscriberSuspendLambda(p, null, 1), this).let {
                    if (it === COROUTINE_SUSPENDED) it
                    else Unit
                }
            }
            1 -> {
                result.throwOnFailure()
                val p = this.target as Mapper
                this.label = 1
                return p.map(this).let {
                    if (it === COROUTINE_SUSPENDED) it
                    else Unit
                }
            }
            else -> {
                result.throwOnFailure()
                val p = this.target as Awaiter
                this.label = 1
                return p.await(this).let {
                    if (it === COROUTINE_SUSPENDED) it
                    else Unit
                }
            }
        }
    }

}
