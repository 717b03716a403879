package com.client.podlp.data.db

import unnamed.DownloadedEpisode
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

    /**
     * Episodes whose download finished, as guid and stored file URI.
     */
    fun observeDownloads(): ValueStream<List<DownloadedEpisode>>

    /**
     * Stores the position reached; an episode played to its end (position at or past
     * durationMs) is marked completed.
     */
    suspend fun savePlaybackPosition(
        episodeGuid: String,
        feedUrl: String,
        podcastId: String?,
        playbackPositionMs: Long,
        durationMs: Long
    )

    /**
     * Forgets a download that DownloadManager no longer knows, like unmarkEpisodeDownloadInProgress.
     */
    suspend fun clearDownloadId(guid: String)
}
