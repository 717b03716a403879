package unnamed

import kotlin.reflect.KType

/** A Kotlin type (real KType). */
class TypeRef(@JvmField val real: KType)
