/*
 * Holds one podcast feed's metadata and episode list as an immutable value that
 * kotlinx.serialization can encode and decode.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from decoded input, while id and fundingLink have no
 * default, so by default their keys must appear even when null.
 */
@Serializable
data class Podcast(
	val id: String?,
	val feedUrl: String,
	val title: String,
	val link: String,
	val fundingLink: FundingLink?,
	val description: String,
	val artist: String,
	val category: String,
	val imageUrl: String,
	val episodes: List<PodcastEpisode> = emptyList(),
	val type: String = "episodic",
	val hasMoreEpisodes: Boolean = false,
	val podcastGuid: String? = null,
	val updateFrequency: UpdateFrequency? = null,
	val podroll: List<RemoteItem> = emptyList(),
	val itunesCategories: List<ItunesCategory> = emptyList(),
	val copyright: String? = null,
	val language: String? = null,
)
