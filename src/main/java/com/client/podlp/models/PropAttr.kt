/*
 * Serializable holder of three attribute strings; absent fields decode to empty strings, and term
 * alone also accepts null.
 */
package com.client.podlp.models

import kotlinx.serialization.Serializable

@Serializable
data class PropAttr(
  val imId: String = "",
  val height: String = "",
  val term: String? = ""
)
