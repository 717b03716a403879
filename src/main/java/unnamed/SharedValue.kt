package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow whose value is read and swapped with compareAndSet. */
class SharedValue(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)
