package unnamed

object CollectionUtils {
    /** Null-safe equality. */
    @JvmStatic
    fun equal(first: Any?, second: Any?): Boolean = first == second
}
