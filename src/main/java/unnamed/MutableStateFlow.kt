package unnamed

import androidx.compose.runtime.MutableState

/**
 * A remembered Compose state as CallbackLambda reads and sets it (a dialog's shown flag, a size); a
 * [StateValue] too.
 */
open class MutableStateFlow(state: MutableState<Any?>) : StateValue(state)
