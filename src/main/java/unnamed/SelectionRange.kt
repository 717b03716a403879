package unnamed

/** A text selection packed into a Long (start in the high 32 bits, end in the low). */
class SelectionRange(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun getStart(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic
        fun getEnd(packed: Long): Int = packed.toInt()

        @JvmStatic
        fun end(packed: Long): Int = packed.toInt()

        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}
