/*
 * Serializable label-and-attributes pair. When absent, label defaults to an empty string and
 * attributes to PropAttr().
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class EntryProp(
    val label: String? = "",
    val attributes: PropAttr? = PropAttr()
)
