/*
 * Per-episode user state: playback position, completion, and a nullable download id, URI and size.
 */
package com.client.podlp.data.db

data class EpisodeUserData(
    val episodeGuid: String,
    val feedUrl: String,
    val podcastId: String?,
    val playbackPositionMs: Long,
    val isCompleted: Boolean,
    val downloadId: Long? = null,
    val downloadUri: String? = null,
    val localFileSize: Long? = null
)
