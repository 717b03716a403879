package unnamed

import android.content.Context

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

/** One option of a choice: the text it shows. */
class Option(@JvmField val value: String)

/** Hands the option at the chosen index to onSelected. */
class SelectionCallback(private val onSelected: SuspendAction, private val options: List<*>, private val kind: Int) : Mapper {
    override fun invoke(value: Any?): Any? = onSelected(options[value as Int])
}
