package unnamed

/** The serializer ValueHolder hands out. */
object ValueSerializerImpl : ValueSerializer
