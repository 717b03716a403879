package unnamed

/** A node setter that takes the composition locals out of the [LocalValues] it is given. */
object LocalValuesSetter {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun of(setter: Any): Any {
        val set = setter as (Any?, Any?) -> Unit
        return { node: Any?, values: Any? -> set(node, (values as LocalValues).map) }
    }
}
