package com.client.podlp.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing feedUrl decodes as ""; every other field must be present.
 * The JSON keys are the iTunes Search API's, as ItunesPodcastSerializer names its elements.
 */
@Serializable
data class ItunesPodcast(
    @SerialName("trackId")
    val id: Long,
    val feedUrl: String = "",
    @SerialName("collectionName")
    val title: String,
    @SerialName("artworkUrl600")
    val imageUrl: String,
    @SerialName("artistName")
    val artist: String,
    val genres: List<String>
)
