package com.client.podlp.models

import kotlinx.serialization.Serializable

/**
 * A missing feedUrl decodes as ""; every other field must be present.
 */
@Serializable
data class ItunesPodcast(
    val id: Long,
    val feedUrl: String = "",
    val title: String,
    val imageUrl: String,
    val artist: String,
    val genres: List<String>
)
