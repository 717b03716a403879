/*
 * Serializable feed root that holds the required list of Entry objects.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class Feed(
    val entry: List<Entry>
)
