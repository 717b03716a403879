package unnamed

import com.client.podlp.activity.SubscribeActivity

/**
 * Restarts ErrorContent with the arguments it was called with. [variant] is the lambda's number
 * among the compiled lambdas; this class has the one body.
 */
class ErrorContentRestarter(
    private val changed: Int,
    private val variant: Int,
    private val activity: SubscribeActivity,
    private val message: String,
    private val onBack: NoArgFunction
) : TwoArgLambda {
    override fun n(first: Any?, second: Any?): Any? {
        activity.ErrorContent(message, onBack, first as CompositionComposer, changed or 1)
        return UnitResult.a
    }
}
