package unnamed

/**
 * A suspend block in compiled form (receiver, continuation) that reports the subscribe state's
 * current value to [onStateChanged]. [variant] is the block's number among the compiled lambdas;
 * this class has the one body.
 */
class StateChangeEffect(
    private val onStateChanged: OneArgFunction,
    private val state: MutableValueState,
    completion: Any?,
    private val variant: Int
) : TwoArgFunction {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        onStateChanged(state.value)
        return Unit
    }
}
