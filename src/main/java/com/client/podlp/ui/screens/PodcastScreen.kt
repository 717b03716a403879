package com.client.podlp.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.client.podlp.activity.MainActivity
import com.client.podlp.ui.navigation.PodcastRoute
import unnamed.PodcastViewModel

/**
 * A podcast page: the episodes of the route's feed, each with its publication date. A route
 * without a feed URL shows no episodes.
 */
@Composable
fun PodcastScreen(activity: MainActivity, route: PodcastRoute) {
    val podcast: PodcastViewModel = viewModel(factory = activity.lazyStore.value)
    LaunchedEffect(route) {
        route.feedUrl?.let { podcast.load(it, route.id) }
    }
    val episodes by podcast.episodes.collectAsState()
    LazyColumn(Modifier.padding(8.dp)) {
        items(episodes) { episode ->
            Column(Modifier.padding(vertical = 4.dp)) {
                Text(episode.title, style = MaterialTheme.typography.bodyLarge)
                Text(episode.published, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
