/*
 * Per-feed settings keyed by feedUrl, where selectedSeason defaults to null.
 */
package com.client.podlp.data.db

data class SubscriptionSettings(
    val feedUrl: String,
    val selectedSeason: Int? = null
)
