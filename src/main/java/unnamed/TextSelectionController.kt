package unnamed

import androidx.compose.ui.platform.ClipboardManager

/**
 * A text field's selection, as the copy step (PrefToggleCoroutine's text branch) reads and
 * changes it: the field's value, the listener that takes a new value, its selection handles and
 * the clipboard.
 */
abstract class TextSelectionController {
    abstract val valueListener: TextValueListener
    abstract val clipboard: ClipboardManager?

    abstract fun currentValue(): TextValue

    abstract fun setHandleState(state: HandleVisibility)

    companion object {
        /** The value with text and the selection packed as AnimationUtilsKt.packRange packs it. */
        @JvmStatic
        fun createValue(text: StyledText, selection: Long): TextValue = TextValue(text, selection)
    }
}

/** A text field's text and its selection (start in the high 32 bits, end in the low). */
data class TextValue(val text: StyledText, val selection: Long)

fun interface TextValueListener {
    fun onChange(value: TextValue)
}
