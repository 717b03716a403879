package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

/** A remembered long (the speaker keys' throttle: when the last one was handled). */
class LongHolder(initial: Long) : MutableLongState by mutableLongStateOf(initial)
