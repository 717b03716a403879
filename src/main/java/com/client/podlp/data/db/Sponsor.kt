/*
 * Immutable record describing a sponsor feed. localImageUri starts null, and addedAt and updatedAt
 * each default to the current time in milliseconds.
 */
package com.client.podlp.data.db

data class Sponsor(
    val feedUrl: String,
    val id: String?,
    val title: String,
    val link: String,
    val fundingLinkTitle: String?,
    val fundingLinkUrl: String?,
    val description: String,
    val artist: String,
    val category: String,
    val imageUrl: String,
    val localImageUri: String? = null,
    val addedAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
