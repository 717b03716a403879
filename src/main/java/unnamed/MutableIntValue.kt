package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** An int state that Java code creates by its constructor: Compose's MutableIntState. */
class MutableIntValue(initial: Int) : MutableIntState by mutableIntStateOf(initial)
