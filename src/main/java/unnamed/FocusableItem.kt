package unnamed

import androidx.compose.runtime.mutableStateOf

/** A link on the episode page that the D-pad can focus; selectItem focuses one at a time. */
class FocusableItem {
    @JvmField
    val focused = mutableStateOf(false)
}
