/*
 * Serializable search reply holding a required resultCount and a required list of ItunesPodcast
 * entries.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class ItunesSearchResponse(
    val resultCount: Int,
    val results: List<ItunesPodcast>
)
