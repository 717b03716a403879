/*
 * Draws the typed-time message, such as "01:30" from MessageContent, as a raised card while the
 * state's input is active.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MessageHost {
    /** Shows the message that [content] gives for [state] while the state's input shows. */
    @JvmStatic
    fun Host(state: InputState, content: Callback1, modifier: Modifier, composer: ComposerAdapter, changed: Int) {
        composer.content {
            // While no pin entry is active, nothing is drawn.
            if (state.isPinActive) {
                Box(modifier) {
                    Surface(shape = MaterialTheme.shapes.medium, tonalElevation = 6.dp) {
                        // The callback must return a String, or the cast throws.
                        Text(content.invoke(state) as String, Modifier.padding(12.dp), style = MaterialTheme.typography.headlineMedium)
                    }
                }
            }
        }
    }
}
