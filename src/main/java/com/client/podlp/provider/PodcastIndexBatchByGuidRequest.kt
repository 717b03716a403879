/*
 * Holds a list of GUID strings as one serializable batch request.
 */
package com.client.podlp.provider

import kotlinx.serialization.Serializable

@Serializable data class PodcastIndexBatchByGuidRequest(val guids: List<String>)
