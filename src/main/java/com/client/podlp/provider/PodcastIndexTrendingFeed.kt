/*
 * Model for one trending feed entry, decoded with kotlinx.serialization.
 */
package com.client.podlp.provider

import kotlinx.serialization.Serializable

/**
 * When itunesId, url or categories are absent they take their defaults, and all other fields are
 * required.
 */
@Serializable
data class PodcastIndexTrendingFeed(
    val id: Long,
    val itunesId: Long? = null,
    val url: String = "",
    val title: String,
    val author: String,
    val image: String,
    val categories: Map<String, String>? = null,
)
