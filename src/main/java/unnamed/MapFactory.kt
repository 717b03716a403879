package unnamed

/** Kotlin's mapOf over compiled-form pairs: a map in the pairs' order. */
object MapFactory {
    @JvmStatic
    fun mapOf(vararg pairs: KeyValuePair): Map<Any?, Any?> = pairs.associate { it.first to it.second }
}
