package unnamed

/** Compose state created for Java code. */
object StateFactory {
    @JvmStatic
    fun mutableStateOf(value: Any?): ObservableValue = mutableValueOf(value)
}
