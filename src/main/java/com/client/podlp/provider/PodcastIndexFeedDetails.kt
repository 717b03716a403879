/*
 * Serializable feed record: id, title, author, image and url are required when decoding, while
 * itunesId and categories default to null.
 */
package com.client.podlp.provider

import kotlinx.serialization.Serializable

@Serializable
data class PodcastIndexFeedDetails(
    val id: Long,
    val itunesId: Long? = null,
    val title: String,
    val author: String,
    val image: String,
    val url: String,
    val categories: Map<String, String>? = null,
)
