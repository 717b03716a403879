/*
 * Suspending store for EpisodeIndex rows: bulk upsert, delete by feed URL and read by feed URL.
 */
package com.client.podlp.data.db

interface EpisodeIndexDao {
    suspend fun upsertAll(episodes: List<EpisodeIndex>)

    suspend fun deleteForFeed(feedUrl: String)

    suspend fun getForFeed(feedUrl: String): List<EpisodeIndex>
}
