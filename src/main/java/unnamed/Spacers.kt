/*
 * Emits a Compose Spacer with the given modifier inside the adapter's content block.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier

object Spacers {
    @JvmStatic
    fun spacer(composer: ComposerAdapter, modifier: Modifier) {
        composer.content { Spacer(modifier) }
    }
}
