/*
 * Serializable singleton with no properties, so every encoding is identical.
 */
package com.client.podlp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object AboutRoute
