package unnamed

/** Compose state created for Java code. */
object StateFactory {
    @JvmStatic
    fun mutableStateOf(value: Any?): ObservableValue = mutableValueOf(value)

    /** A state of any value, as ScrollIndicatorNode holds it. */
    @JvmStatic
    fun mutableOf(value: Any?): ValueState = ScrollIndicatorStates.mutableOf(value)

    /** A state computed by calculation. */
    @JvmStatic
    fun derivedOf(calculation: NoArgFunction): ComputedState = ScrollIndicatorStates.derivedOf(calculation)

    /** A Compose state holding [value]. */
    @JvmStatic
    fun createState(value: Any?): MutableState = object : MutableState, androidx.compose.runtime.MutableState<Any?> by androidx.compose.runtime.mutableStateOf(value) {}
}
