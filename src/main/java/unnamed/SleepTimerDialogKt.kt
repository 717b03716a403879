/*
 * Shows the sleep-timer picker as a Compose AlertDialog inside the adapter's content block. It
 * lists off, end of episode, then one row for each entry of MINUTES, ticks the row equal to state,
 * and hands a tapped option to onSelected. A dismiss request goes to onDismiss. There is no
 * confirm button, and nothing here closes the dialog after a tap, so closing is up to the
 * callbacks.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.client.podlp.R

object SleepTimerDialogKt {
    /** The minutes a sleep timer offers. */
    @JvmField
    val MINUTES = listOf(5, 15, 30, 45, 60)

    /** The sleep-timer choices (off, end of episode, minutes), the current one ticked; a choice goes to [onSelected]. */
    @JvmStatic
    fun SleepTimerDialog(state: SleepTimerState, onSelected: Callback1, onDismiss: Callback0, modifier: Modifier?, composer: ComposerAdapter, changed: Int) {
        composer.content {
            // Seven rows in a fixed order: off, end of episode, then 5, 15, 30, 45 and 60 minutes.
            val options = listOf<SleepTimerOption>(SleepOff, SleepEndOfEpisode) + MINUTES.map { SleepMinutes(it) }
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = {},
                title = { Text(stringResource(R.string.sleep_timer)) },
                text = {
                    Column {
                        for (option in options) {
                            // This when has no else branch, so a new SleepTimerOption type must
                            // get a label here before this code compiles.
                            val label = when (option) {
                                SleepOff -> stringResource(R.string.sleep_timer_off)
                                SleepEndOfEpisode -> stringResource(R.string.sleep_timer_end_of_episode)
                                is SleepMinutes -> stringResource(R.string.sleep_timer_minutes, option.minutes)
                            }
                            // Equality is by value, so a state of SleepMinutes(15) ticks the
                            // 15-minute row. A state that is no listed option ticks no row.
                            Text(
                                if (option == state) "$label ✓" else label,
                                Modifier.fillMaxWidth().clickable { onSelected.invoke(option) }.padding(vertical = 6.dp)
                            )
                        }
                    }
                },
                modifier = modifier ?: Modifier
            )
        }
    }
}
