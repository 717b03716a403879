package unnamed

import io.ktor.util.reflect.TypeInfo

/** A request body's type: Ktor's TypeInfo (real). */
class BodyTypeInfo(type: ClassRef, kotlinType: TypeRef?) {
    @JvmField
    val real = TypeInfo(type.kotlinClass, kotlinType?.real)
}
