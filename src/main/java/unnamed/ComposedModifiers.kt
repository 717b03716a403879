package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ComposedModifiers {
    /** Turns composed modifiers into plain ones in the composer's current composition. */
    @JvmStatic
    fun materialize(composer: ComposerAdapter, modifier: Modifier): Modifier = composer.real.materialize(modifier)
}
