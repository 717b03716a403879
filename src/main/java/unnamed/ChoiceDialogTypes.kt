package unnamed

import android.content.Context
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The choice dialog that SponsorSyncJob variant 6 shows: each option's value listed, the chosen
// option handed to onSelected.

typealias Presenter = DialogPresenter

/** Shows the choice dialog with values, count preselected; onDismiss runs when it is cancelled. */
fun DialogPresenter.show(context: Context, title: String, values: ArrayList<Any?>, count: Int, onSelected: SelectionCallback, onDismiss: Action) =
    showChoice(context, title, values, count, onSelected, object : Callback {
        override fun invoke(): Any? {
            onDismiss.perform()
            return Unit
        }
    })

/** One option of a choice: the value it shows, as the choice's callback (CallbackLambda 3 and 14) reads it. */
typealias Option = SelectedOption

/**
 * Shows a choice dialog through the app's presenter (ReflectiveDialogs: the vendor's dialog, else
 * the platform's), as SponsorSyncJob variant 6 does: each option's value listed, selected picked,
 * the chosen option handed to onSelected; onDismiss runs when it is cancelled.
 */
fun showChoice(
    scope: CoroutineScope, context: Context, title: String, options: List<Option>, selected: Int,
    onDismiss: Action, onSelected: SuspendAction
) {
    scope.launch {
        suspendCoroutineUninterceptedOrReturn<Any?> {
            SponsorSyncJob(ReflectiveDialogs.instance, context, title, options, selected, onDismiss, onSelected, it).invoke(this, it)
        }
    }
}

/** Hands the option at the chosen index to onSelected. */
class SelectionCallback(private val onSelected: SuspendAction, private val options: List<*>, private val kind: Int) : Mapper {
    override fun invoke(value: Any?): Any? = onSelected(options[value as Int])
}
