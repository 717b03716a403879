/*
 * Holds an optional feed GUID, feed URL and title, all defaulting to null, as a serializable
 * record.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class RemoteItem(
    val feedGuid: String? = null,
    val feedUrl: String? = null,
    val title: String? = null
)
