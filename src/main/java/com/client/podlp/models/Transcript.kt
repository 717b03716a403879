/*
 * Describes a transcript link whose url and type are required, while language and rel default to
 * null.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class Transcript(
    val url: String,
    val type: String,
    val language: String? = null,
    val rel: String? = null
)
