package com.client.podlp.ui.navigation

import kotlinx.serialization.Serializable

/**
 * A podcast page, opened by its directory id, its feed URL, or both; either may be absent.
 */
@Serializable
data class PodcastRoute(val id: String? = null, val feedUrl: String? = null)
