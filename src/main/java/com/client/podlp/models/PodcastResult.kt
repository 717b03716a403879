/*
 * Serializable record carrying one feed URL, required when decoding since it has no default.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class PodcastResult(
  val feedUrl: String
)
