package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** A float state that Java code creates by its constructor: Compose's MutableFloatState. */
class MutableFloatValue(initial: Float) : MutableFloatState by mutableFloatStateOf(initial)
