@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class, SealedSerializationApi::class)

package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder as KCompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder as KCompositeEncoder
import kotlinx.serialization.encoding.Decoder as KDecoder
import kotlinx.serialization.encoding.Encoder as KEncoder
import kotlinx.serialization.descriptors.SerialDescriptor as KSerialDescriptor

// The compiled-form serializers (ItunesPodcastSerializer, PodcastRouteSerializer) meet the real
// kotlinx-serialization through these names.

/** A serial descriptor (real kotlinx SerialDescriptor). */
interface SerialDescriptor : KSerialDescriptor

/** A serial descriptor, as PodcastRouteSerializer names it. */
interface StructureDescriptor : SerialDescriptor

/** A serializer (real KSerializer). */
interface AnySerializer : KSerializer<Any>

/** A serializer that lists its elements' serializers, in the descriptor's element order. */
interface ChildSerializers : AnySerializer {
    fun childSerializers(): Array<ValueSerializer>
}

/** The real GeneratedSerializer a GeneratedDescriptor reads its elements' descriptors from. */
class ChildSerializersBridge(private val serializer: ChildSerializers) :
    kotlinx.serialization.internal.GeneratedSerializer<Any>, KSerializer<Any> by serializer {
    override fun childSerializers(): Array<KSerializer<*>> =
        serializer.childSerializers().map { it as KSerializer<*> }.toTypedArray()
}

/** A plugin-generated serializer in compiled form: it writes through [Encoder] and reads through [PrimitiveReader]. */
interface GeneratedSerializer : ChildSerializers {
    override val descriptor: SerialDescriptor

    fun serialize(encoder: Encoder, value: Any?)

    fun deserialize(decoder: PrimitiveReader): Any?

    override fun serialize(encoder: KEncoder, value: Any) = serialize(Encoder(encoder), value)

    override fun deserialize(decoder: KDecoder): Any = deserialize(DecoderReader(decoder))!!
}

/** The same, as PodcastRouteSerializer names it: it writes through [hf6]. */
interface StructSerializer : ChildSerializers {
    override val descriptor: StructureDescriptor

    fun serialize(encoder: hf6, value: Any?)

    fun deserialize(reader: PrimitiveReader): Any?

    override fun serialize(encoder: KEncoder, value: Any) = serialize(EncoderOf(encoder), value)

    override fun deserialize(decoder: KDecoder): Any = deserialize(DecoderReader(decoder))!!
}

/** A real serializer as compiled-form code holds it. */
open class SerializerValue(serializer: KSerializer<*>) : ValueSerializer,
    @Suppress("UNCHECKED_CAST") KSerializer<Any?> by (serializer as KSerializer<Any?>)

/** String's serializer. */
class StringSerializer private constructor() : SerializerValue(String.serializer()) {
    companion object {
        @JvmField
        val a = StringSerializer()
    }
}

object StringValueSerializer : SerializerValue(String.serializer())

object LongValueSerializer : SerializerValue(Long.serializer())

/** The encoder a serializer is handed (real Encoder). */
class Encoder(private val encoder: KEncoder) {
    fun beginStructure(descriptor: KSerialDescriptor): CompositeEncoder = CompositeEncoder.of(encoder.beginStructure(descriptor))
}

/** A structure's encoder (real CompositeEncoder). */
interface CompositeEncoder : KCompositeEncoder {
    companion object {
        fun of(encoder: KCompositeEncoder): CompositeEncoder = object : CompositeEncoder, KCompositeEncoder by encoder {}
    }
}

/** The encoder as PodcastRouteSerializer is handed it: y begins a structure. */
class EncoderOf(private val encoder: KEncoder) : hf6() {
    override fun y(descriptor: StructureDescriptor): StructureWriter = StructureWriter(encoder.beginStructure(descriptor))
}

/** A structure's encoder (real CompositeEncoder); finish ends the structure. */
class StructureWriter(encoder: KCompositeEncoder) : KCompositeEncoder by encoder {
    fun finish(descriptor: StructureDescriptor) = endStructure(descriptor)
}

/** A structure's decoder (real CompositeDecoder), taking its elements' serializers as compiled-form code holds them. */
interface CompositeDecoder : KCompositeDecoder {
    @Suppress("UNCHECKED_CAST")
    fun decodeSerializableElement(descriptor: KSerialDescriptor, index: Int, serializer: ValueSerializer, previous: Any?): Any? =
        decodeSerializableElement(descriptor, index, serializer as DeserializationStrategy<Any?>, previous)

    companion object {
        fun of(decoder: KCompositeDecoder): CompositeDecoder = object : CompositeDecoder, KCompositeDecoder by decoder {}
    }
}

/** A structure's decoder, as PodcastRouteSerializer reads it. */
class StructureReader(private val decoder: KCompositeDecoder) {
    fun nextIndex(descriptor: StructureDescriptor): Int = decoder.decodeElementIndex(descriptor)

    @Suppress("UNCHECKED_CAST")
    fun readNullable(descriptor: StructureDescriptor, index: Int, serializer: ValueSerializer, previous: Any?): Any? =
        decoder.decodeNullableSerializableElement(descriptor, index, serializer as DeserializationStrategy<Any?>, previous)

    fun finish(descriptor: StructureDescriptor) = decoder.endStructure(descriptor)
}

/** The real Decoder as a [PrimitiveReader]. */
class DecoderReader(private val decoder: KDecoder) : PrimitiveReader {
    override fun readFloat() = decoder.decodeFloat()
    override fun readDouble() = decoder.decodeDouble()
    override fun readBoolean() = decoder.decodeBoolean()
    override fun readChar() = decoder.decodeChar()
    override fun readInt() = decoder.decodeInt()
    override fun readString() = decoder.decodeString()
    override fun readLong() = decoder.decodeLong()
    override fun readNotNullMark() = decoder.decodeNotNullMark()
    override fun readByte() = decoder.decodeByte()
    override fun readShort() = decoder.decodeShort()

    @Suppress("UNCHECKED_CAST")
    override fun readValue(deserializer: ValueDeserializer): Any? = decoder.decodeSerializableValue(deserializer as DeserializationStrategy<Any?>)

    override fun openStructure(descriptor: StructureDescriptor) = StructureReader(decoder.beginStructure(descriptor))
    override fun getFieldDescriptor(descriptor: SerialDescriptor) = CompositeDecoder.of(decoder.beginStructure(descriptor))

    // The TypeDescriptor forms belong to other fragments' descriptors, which the real Decoder can't read.
    override fun withContext(descriptor: TypeDescriptor): PrimitiveReader = throw UnsupportedOperationException("TypeDescriptor")
    override fun getFieldDescriptor(descriptor: TypeDescriptor): FieldDescriptor = throw UnsupportedOperationException("TypeDescriptor")
    override fun getIntFor(descriptor: TypeDescriptor): Int = throw UnsupportedOperationException("TypeDescriptor")
}
