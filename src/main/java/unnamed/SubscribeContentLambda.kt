package unnamed

import com.client.podlp.activity.SubscribeActivity

/**
 * The subscribe screen's content for setContent: SubscribeContent in the app's theme. Leaving the
 * screen (back, or once subscribing is complete) finishes the activity. [variant] is the lambda's
 * number among the compiled lambdas; this class has the one body.
 */
class SubscribeContentLambda(
    private val source: SubscribeSource?,
    private val activity: SubscribeActivity,
    private val variant: Int
) : TwoArgLambda {
    private val onStateChanged = object : OneArgFunction {
        override fun invoke(state: Any?): Any? {
            if (state == SimpleSubscribeState.COMPLETED) activity.finish()
            return Unit
        }
    }

    private val onBack = object : NoArgFunction {
        override fun invoke(): Any? {
            activity.finish()
            return Unit
        }
    }

    private val screen = TwoArgLambda { composer, _ ->
        activity.SubscribeContent(source, onStateChanged, onBack, composer as CompositionComposer, 0)
        UnitResult.a
    }

    override fun n(first: Any?, second: Any?): Any? {
        val composer = first as CompositionComposer
        val changed = second as Int
        if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            AppTheme.a(false, false, false, null, ga5.P(-1254327451, screen, composer), composer, 0, 1)
        } else {
            composer.skipToGroupEnd()
        }
        return UnitResult.a
    }
}
