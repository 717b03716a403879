/*
 * Serializable record pairing a name, numeric type and TTL with a data string.
 */
package com.client.podlp.provider

import kotlinx.serialization.Serializable

@Serializable
data class DnsAnswer(val name: String, val type: Int, val ttl: Int, val data: String)
