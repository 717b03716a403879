/*
 * Creates Compose mutable states, either as the raw MutableState or wrapped in a SnapshotValue for
 * Java code.
 */
package unnamed

import androidx.compose.runtime.MutableState

typealias MutableValueState = MutableState<Any?>

object SnapshotStates {
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableValueState = androidx.compose.runtime.mutableStateOf(value)

    /** A state of value as a SnapshotValue. */
    @JvmStatic
    fun mutableOf(value: Any?): SnapshotValue = SnapshotValue(androidx.compose.runtime.mutableStateOf(value))
}
