package com.client.podlp.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.client.podlp.ui.navigation.PodcastRoute
import unnamed.SearchViewModel

/**
 * The podcast search results: the term searched for, then each podcast found with its artist.
 * Choosing a podcast opens its page through onOpen.
 */
@Composable
fun SearchScreen(search: SearchViewModel, onOpen: (PodcastRoute) -> Unit) {
    val query by search.searchQuery.collectAsState()
    val results by search.results.collectAsState()
    Column(Modifier.padding(8.dp)) {
        Text(query, style = MaterialTheme.typography.titleLarge)
        LazyColumn {
            items(results, key = { it.id }) { podcast ->
                Column(
                    Modifier.clickable { onOpen(PodcastRoute(podcast.id.toString(), podcast.feedUrl.ifEmpty { null })) }
                        .padding(vertical = 4.dp)
                ) {
                    Text(podcast.title, style = MaterialTheme.typography.bodyLarge)
                    Text(podcast.artist, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
