package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The app's theme around a screen: light or dark colours (by default the theme setting's) with
 * PodcastColors's accent as the primary colour, text
 * scaled by the text-size setting, and, unless the screen is edge-to-edge, content kept clear of
 * the system bars.
 */
object AppTheme {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(darkTheme: Boolean, dynamicColor: Boolean, edgeToEdge: Boolean, softkeyBarAttached: Any?, content: Any,
          composer: ComposerAdapter, changed: Int, defaults: Int) {
        composer.content {
            val settings = LocalContext.current.let { context -> remember(context) { ContextLocaleSource(context) } }
            val theme by settings.theme.collectAsState(remember(settings) { runBlocking { settings.theme.first() } })
            val textSize by settings.textSize.collectAsState(remember(settings) { runBlocking { settings.textSize.first() } })
            val dark = if (defaults and 1 != 0) theme == "dark" else darkTheme
            val density = LocalDensity.current
            val fontScale = density.fontScale * TEXT_SCALES.getOrElse(textSize) { 1f }
            CompositionLocalProvider(LocalDensity provides Density(density.density, fontScale)) {
                val accent = Color(PodcastColors.accent.color.toULong())
                MaterialTheme(colorScheme = if (dark) darkColorScheme(primary = accent) else lightColorScheme(primary = accent)) {
                    val modifier = if (edgeToEdge) Modifier.fillMaxSize() else Modifier.fillMaxSize().safeDrawingPadding()
                    Surface(modifier) { (content as @Composable () -> Unit)() }
                }
            }
        }
    }
}

/** The text scale of each text-size setting. */
private val TEXT_SCALES = mapOf("small" to 0.85f, "medium" to 1f, "large" to 1.2f)
