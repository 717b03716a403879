package unnamed

/**
 * SuspendLambda under the short member names: r is create, u is invokeSuspend, n is invoke (to1).
 * It is a Kotlin class on SuspendLambda, so Kotlin subclasses compile (a subclass of the runtime's
 * ContinuationImpl cannot declare invokeSuspend(Any?) in Kotlin).
 */
abstract class ny4(arity: Int, completion: jj0?) : SuspendLambda(arity, completion), jj0, (Any?, Any?) -> Any? {
    abstract fun r(completion: jj0, value: Any?): jj0

    abstract fun u(result: Any?): Any?

    abstract fun n(first: Any?, second: Any?): Any?

    final override fun create(continuation: Continuation?, obj: Any?): Continuation = r(jj0.of(continuation), obj)

    final override fun invokeSuspend(result: Any?): Any? = u(result)

    final override fun invoke(first: Any?, second: Any?): Any? = n(first, second)
}
