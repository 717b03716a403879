package unnamed

object AnimationUtilsKt {
    /** A start and end packed into a Long as SelectionRange reads it. */
    @JvmStatic
    fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
