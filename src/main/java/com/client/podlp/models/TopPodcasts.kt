/*
 * Wraps one required Feed, so decoding fails when the feed field is absent.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class TopPodcasts(
    val feed: Feed
)
