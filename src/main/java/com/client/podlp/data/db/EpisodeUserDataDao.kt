package com.client.podlp.data.db

import unnamed.ValueStream

interface EpisodeUserDataDao {
    fun getEpisodeUserData(episodeGuid: String): ValueStream<EpisodeUserData?>

    suspend fun getEpisodeUserDataSync(episodeGuid: String): EpisodeUserData?

    suspend fun insertEpisodeUserData(episodeUserData: EpisodeUserData)

    suspend fun updateEpisodeUserData(
        episodeGuid: String,
        feedUrl: String,
        podcastId: String?,
        playbackPositionMs: Long?,
        isCompleted: Boolean?,
        downloadId: Long?,
        downloadUri: String?,
        localFileSize: Long?
    )

    /**
     * Download steps: marking in progress stores downloadId, unmarking clears it, and completion
     * stores the file URI and size.
     */
    suspend fun markEpisodeDownloadInProgress(guid: String, downloadId: Long)

    suspend fun unmarkEpisodeDownloadInProgress(guid: String)

    suspend fun markEpisodeDownloadComplete(guid: String, downloadUri: String, localFileSize: Long)

    fun getEpisodeUserDataForFeed(feedUrl: String): ValueStream<List<EpisodeUserData>>

    fun getAllDownloadedEpisodes(): ValueStream<List<EpisodeUserData>>

    /**
     * Finds the episode that belongs to a download by its downloadId.
     */
    suspend fun getEpisodeUserDataByDownloadId(downloadId: Long): EpisodeUserData?

    suspend fun deleteDownloadedEpisode(guid: String)
}
