package unnamed

/** Kotlin's isBlank, as Java code calls it. */
object StringChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
