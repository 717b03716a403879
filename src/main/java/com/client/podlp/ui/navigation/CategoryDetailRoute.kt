package com.client.podlp.ui.navigation

import kotlinx.serialization.Serializable

/**
 * The top podcasts of one directory category: its genre id and the name shown as title.
 */
@Serializable
data class CategoryDetailRoute(val genreId: Int, val name: String)
