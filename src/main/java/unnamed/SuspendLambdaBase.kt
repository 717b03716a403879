package unnamed

/**
 * TypedNode under the short member names: r is create, u is invokeSuspend, n is invoke (TwoArgLambda, so an
 * effect's block runs it).
 * Written in Kotlin so that Kotlin subclasses compile: it overrides the runtime's
 * invokeSuspend(Result) itself and hands u the raw value or failure, as Java subclasses take it.
 */
abstract class SuspendLambdaBase(arity: Int, completion: ContinuationAdapter?) : TypedNode(arity, completion), ContinuationAdapter, TwoArgLambda, (Any?, Any?) -> Any? {
    abstract fun r(completion: ContinuationAdapter, value: Any?): ContinuationAdapter

    abstract fun u(result: Any?): Any?

    abstract override fun n(first: Any?, second: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun create(completion: kotlin.coroutines.Continuation<*>?, value: Any?): kotlin.coroutines.Continuation<*> =
        r(ContinuationAdapter.of(completion as kotlin.coroutines.Continuation<Any?>?), value)

    final override fun invokeSuspend(result: Result<Any?>): Any? {
        val failure = result.exceptionOrNull()
        return u(if (failure != null) ResultBoxes.failure(failure) else result.getOrNull())
    }

    final override fun invoke(first: Any?, second: Any?): Any? = n(first, second)
}
