/*
 * Holds an episode's guid, feed URL, title and description.
 */
package com.client.podlp.data.db

data class EpisodeIndex(
    val guid: String,
    val feedUrl: String,
    val title: String,
    val description: String
)
