package com.client.podlp.ui.navigation

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import unnamed.PodcastRouteSerializer

/**
 * A podcast page, opened by its directory id, its feed URL, or both; either may be absent.
 */
@Serializable(with = PodcastRouteSerializer::class)
data class PodcastRoute(val id: String? = null, val feedUrl: String? = null) {
    /** PodcastRouteSerializer's constructor: bit 0 of seen tells id was read, bit 1 feedUrl. */
    constructor(seen: Int, id: String?, feedUrl: String?, marker: Any?) :
        this(if (seen and 1 != 0) id else null, if (seen and 2 != 0) feedUrl else null)

    companion object {
        /** Writes the fields PodcastRouteSerializer's descriptor lists; a null one only when defaults are encoded. */
        @JvmStatic
        fun `write$Self$app`(self: PodcastRoute, output: CompositeEncoder, descriptor: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(descriptor, 0) || self.id != null) {
                output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), self.id)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || self.feedUrl != null) {
                output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), self.feedUrl)
            }
        }
    }
}
