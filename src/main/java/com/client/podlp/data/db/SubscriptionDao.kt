package com.client.podlp.data.db

import kotlinx.coroutines.flow.Flow

interface SubscriptionDao {
    fun getAllSubscriptions(): Flow<List<Subscription>>

    /**
     * Subscriptions are read and removed by feed URL; null means none is stored.
     */
    suspend fun getSubscription(feedUrl: String): Subscription?

    suspend fun subscribe(subscription: Subscription)

    suspend fun unsubscribe(feedUrl: String)

    fun hasSubscriptions(): Flow<Boolean>

    fun isSubscribed(feedUrl: String): Flow<Boolean>

    /**
     * Image of the subscribed podcast whose id is podcastId; null when none is stored.
     */
    suspend fun getArtworkUrl(podcastId: String?): String?
}
