/*
 * Serializable singleton without properties, marked isEdgeToEdge = true via RouteOptions.
 */
package com.client.podlp.ui.navigation

import kotlinx.serialization.Serializable
import unnamed.RouteOptions

@Serializable
@RouteOptions(isEdgeToEdge = true)
object PlayerRoute
