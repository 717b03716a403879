package com.client.podlp.ui.navigation

import kotlinx.serialization.Serializable

/**
 * A podcast's recommendations: the podcast's title, and its podroll's feed GUIDs and feed URLs,
 * each list joined with ",".
 */
@Serializable
data class RecommendedPodcastsRoute(val title: String, val guids: String, val urls: String)
