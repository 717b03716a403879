package unnamed

import kotlin.jvm.internal.Reflection

/** What Kotlin's X::class and typeOf<X>() compile to, for a Java class. */
object TypeReflection {
    @JvmStatic
    fun classOf(type: Class<*>): ClassRef = ClassRef(Reflection.getOrCreateKotlinClass(type))

    @JvmStatic
    fun typeOf(type: Class<*>): TypeRef = TypeRef(Reflection.typeOf(type))
}
