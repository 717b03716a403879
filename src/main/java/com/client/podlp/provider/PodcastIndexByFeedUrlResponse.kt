/*
 * Serializable status with a single feed that stays null when the field is absent.
 */
package com.client.podlp.provider

import kotlinx.serialization.Serializable

@Serializable
data class PodcastIndexByFeedUrlResponse(
    val status: String,
    val feed: PodcastIndexFeedDetails? = null,
)
