package unnamed

import com.client.podlp.activity.SubscribeActivity

/**
 * Restarts SubscribeContent with the arguments it was called with. [variant] is the lambda's
 * number among the compiled lambdas; this class has the one body.
 */
class SubscribeContentRestarter(
    private val activity: SubscribeActivity,
    private val source: SubscribeSource?,
    private val onStateChanged: OneArgFunction,
    private val onBack: NoArgFunction,
    private val changed: Int,
    private val variant: Int
) : TwoArgLambda {
    override fun n(first: Any?, second: Any?): Any? {
        activity.SubscribeContent(source, onStateChanged, onBack, first as CompositionComposer, changed or 1)
        return UnitResult.a
    }
}
