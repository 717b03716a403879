/*
 * Decoded trending response: status, feeds and count have no defaults, so all must be present.
 */
package com.client.podlp.provider

import kotlinx.serialization.Serializable

@Serializable
data class PodcastIndexTrendingResponse(
    val status: String,
    val feeds: List<PodcastIndexTrendingFeed>,
    val count: Int,
)
