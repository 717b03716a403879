/*
 * Serializable funding link that pairs a required url with a required title.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class FundingLink(
    val url: String,
    val title: String
)
