/*
 * Serializable status code with an answer list that decodes as null when absent.
 */
package com.client.podlp.provider

import kotlinx.serialization.Serializable

@Serializable
data class DnsResponse(val status: Int, val answer: List<DnsAnswer>? = null)
