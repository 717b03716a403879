/*
 * Serializable status with a feed list and count that default to empty and zero when missing.
 */
package com.client.podlp.provider

import kotlinx.serialization.Serializable

@Serializable
data class PodcastIndexBatchByGuidResponse(
    val status: String,
    val feeds: List<PodcastIndexFeedDetails> = emptyList(),
    val count: Int = 0,
)
