/*
 * Sponsor storage contract: an observable full list, lookup by feedUrl, bulk insert and clear-all.
 */
package com.client.podlp.data.db

import kotlinx.coroutines.flow.Flow

interface SponsorDao {
    fun getAllSponsors(): Flow<List<Sponsor>>

    suspend fun getSponsor(feedUrl: String): Sponsor?

    suspend fun insertSponsors(sponsors: List<Sponsor>)

    suspend fun clearSponsors()
}
