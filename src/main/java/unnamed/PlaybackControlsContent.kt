/*
 * Draws one centred label over the area: pauseLabel only while the playing state holds exactly
 * true, and playLabel for false, null or any non-Boolean value. Colours arrive as packed longs and
 * are reinterpreted as unsigned Compose colour values, and the shadow is merged onto the theme's
 * headlineMedium style.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle

/** The touch controls over the artwork: what a tap does (pause while playing, else play). */
class PlaybackControlsContent(
    private val playing: State<Any?>,
    private val shadowColor: Long,
    private val pauseLabel: String,
    private val playLabel: String,
    private val contentColor: Long
) : ComposableContent {
    @Composable
    override fun Content() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The state is read during composition, so a change to playing recomposes only this
            // label.
            Text(
                if (playing.value == true) pauseLabel else playLabel,
                color = Color(contentColor.toULong()),
                style = MaterialTheme.typography.headlineMedium.merge(TextStyle(shadow = Shadow(Color(shadowColor.toULong()))))
            )
        }
    }
}
