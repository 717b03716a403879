/*
 * Serializable alternate enclosure with a required type, optional length, bitrate and height, and
 * sources defaulting to empty.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class AlternateEnclosure(
    val type: String,
    val length: Long? = null,
    val bitrate: Long? = null,
    val height: Int? = null,
    val sources: List<EnclosureSource> = emptyList()
)
