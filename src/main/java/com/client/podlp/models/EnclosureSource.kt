/*
 * Serializable source with a required url and an optional contentType defaulting to null.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class EnclosureSource(
    val url: String,
    val contentType: String? = null
)
