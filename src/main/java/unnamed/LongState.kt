/*
 * Getter and setter functions for a MutableLongState's longValue.
 */
package unnamed

import androidx.compose.runtime.MutableLongState

fun MutableLongState.getLongValue(): Long = longValue

fun MutableLongState.setLongValue(value: Long) {
    longValue = value
}
