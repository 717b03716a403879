/*
 * Serializable wrapper whose required results field holds a list of PodcastResult entries.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class PodcastLookup(
  val results: List<PodcastResult>
)
