package unnamed

object TextValueUtils {
    /** The selected part of the value's text. */
    @JvmStatic
    fun selectedText(value: TextValue): StyledText {
        val start = (value.selection shr 32).toInt()
        val end = value.selection.toInt()
        return value.text.subSequence(minOf(start, end), maxOf(start, end))
    }
}
