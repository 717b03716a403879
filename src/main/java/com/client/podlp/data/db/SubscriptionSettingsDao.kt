/*
 * Per-feed settings access: the selected season is observed as a Flow, with suspend update and
 * delete.
 */
package com.client.podlp.data.db

import kotlinx.coroutines.flow.Flow

interface SubscriptionSettingsDao {
    fun getSelectedSeason(feedUrl: String): Flow<Int?>

    suspend fun updateSettings(settings: SubscriptionSettings)

    suspend fun deleteSettings(feedUrl: String)
}
