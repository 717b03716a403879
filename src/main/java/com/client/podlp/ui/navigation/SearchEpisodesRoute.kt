package com.client.podlp.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Search within the episodes of the podcast the podcast screen has open; no arguments.
 */
@Serializable
object SearchEpisodesRoute
