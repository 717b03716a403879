/*
 * Serializable feed entry whose name, artist and image fields map from JSON keys with an im:
 * prefix. No field has a default, and imImage holds a list.
 */
package com.client.podlp.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Entry(
    val id: EntryProp,
    @SerialName("im:name") val imName: EntryProp,
    val summary: EntryProp,
    @SerialName("im:artist") val imArtist: EntryProp,
    @SerialName("im:image") val imImage: List<EntryProp>,
    val category: EntryProp,
)
