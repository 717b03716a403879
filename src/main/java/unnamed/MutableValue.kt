package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A Compose state that Java code creates with new. */
class MutableValue(initial: Any?) : MutableState<Any?> by mutableStateOf(initial)
