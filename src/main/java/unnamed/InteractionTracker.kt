package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/** An interaction source: Compose's MutableInteractionSource. */
class InteractionTracker : MutableInteractionSource by MutableInteractionSource()
