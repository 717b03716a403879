/*
 * Holds optional rrule, dtstart and displayText strings, and complete reads as false when missing
 * from decoded input.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateFrequency(
    val rrule: String? = null,
    val dtstart: String? = null,
    val complete: Boolean = false,
    val displayText: String? = null
)
