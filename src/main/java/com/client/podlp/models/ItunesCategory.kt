/*
 * Serializable category text with an optional subcategory that decodes as null when absent.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class ItunesCategory(
    val text: String,
    val subcategory: String? = null
)
