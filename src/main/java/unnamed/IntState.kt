package unnamed

import androidx.compose.runtime.MutableIntState

/** An int state (Compose's MutableIntState) as KeyNavigationHandler reads and sets it. */
class IntState(private val state: MutableIntState) {
    fun getInt(): Int = state.intValue

    fun setInt(value: Int) {
        state.intValue = value
    }
}
