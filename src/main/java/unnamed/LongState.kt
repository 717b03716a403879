package unnamed

import androidx.compose.runtime.MutableLongState

/** A Compose long state, read and written through getLongValue/setLongValue. */
typealias LongState = MutableLongState

fun MutableLongState.getLongValue(): Long = longValue

fun MutableLongState.setLongValue(value: Long) {
    longValue = value
}
