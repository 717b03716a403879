package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's theme around a screen: light or dark colours (by default the system's choice), and,
 * unless the screen is edge-to-edge, content kept clear of the system bars.
 */
object r45 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(darkTheme: Boolean, dynamicColor: Boolean, edgeToEdge: Boolean, softkeyBarAttached: Any?, content: Any,
          composer: de0, changed: Int, defaults: Int) {
        composer.content {
            val dark = if (defaults and 1 != 0) isSystemInDarkTheme() else darkTheme
            MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
                val modifier = if (edgeToEdge) Modifier.fillMaxSize() else Modifier.fillMaxSize().safeDrawingPadding()
                Surface(modifier) { (content as @Composable () -> Unit)() }
            }
        }
    }
}
