package com.client.podlp.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException
import unnamed.ItunesPodcastSerializer
import unnamed.LazyValue
import unnamed.SerializerValue
import unnamed.ValueSerializer

/**
 * A missing feedUrl decodes as ""; every other field must be present.
 * The JSON keys are the iTunes Search API's, as ItunesPodcastSerializer names its elements.
 */
@Serializable(with = ItunesPodcastSerializer::class)
data class ItunesPodcast(
    val id: Long,
    val feedUrl: String = "",
    val title: String,
    val imageUrl: String,
    val artist: String,
    val genres: List<String>
) {
    /** ItunesPodcastSerializer's constructor: bit i of seen tells element i was read; all but feedUrl (bit 1) must be. */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int, id: Long, feedUrl: String?, title: String?, imageUrl: String?, artist: String?, genres: List<String>?, marker: Any?
    ) : this(
        id.also { if (seen and 0x3d != 0x3d) throwMissingFieldException(seen, 0x3d, ItunesPodcastSerializer.INSTANCE.descriptor) },
        if (seen and 2 != 0) feedUrl!! else "", title!!, imageUrl!!, artist!!, genres!!
    )

    companion object {
        /** The elements' serializers that are built once, on first use: genres's (index 5). */
        @JvmField
        val `$childSerializers`: Array<LazyValue<ValueSerializer>?> =
            arrayOf(null, null, null, null, null, LazyValue { SerializerValue(ListSerializer(String.serializer())) })

        /** Writes the elements ItunesPodcastSerializer's descriptor lists; an empty feedUrl only when defaults are encoded. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `write$Self$app`(self: ItunesPodcast, output: CompositeEncoder, descriptor: SerialDescriptor) {
            output.encodeLongElement(descriptor, 0, self.id)
            if (output.shouldEncodeElementDefault(descriptor, 1) || self.feedUrl != "") {
                output.encodeStringElement(descriptor, 1, self.feedUrl)
            }
            output.encodeStringElement(descriptor, 2, self.title)
            output.encodeStringElement(descriptor, 3, self.imageUrl)
            output.encodeStringElement(descriptor, 4, self.artist)
            output.encodeSerializableElement(descriptor, 5, `$childSerializers`[5]!!.value as SerializerValue, self.genres)
        }
    }
}
