/*
 * Lists the podcasts a feed recommends under the route's title. resolveHosts looks up the route's
 * ids and feed URLs through the host source and reports what it finds to a collector. The
 * collector adds each HostBatch it receives to a state list, so rows appear batch by batch as
 * results come in. Choosing a row passes its HostEntry to onChoose.
 */
package com.client.podlp.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.client.podlp.ui.navigation.RecommendedPodcastsRoute
import unnamed.Collector
import unnamed.HostBatch
import unnamed.HostEntry
import unnamed.HostSource
import unnamed.SearchResult
import unnamed.resolveHosts

/**
 * The podcasts a feed recommends (its podroll), under the feed's title: its ids and feed URLs
 * resolved through the directory by resolveHosts, each as it is found. Choosing one opens it.
 */
@Composable
fun RecommendedPodcastsScreen(hostSource: HostSource, route: RecommendedPodcastsRoute, onChoose: (HostEntry) -> Unit) {
    // The list is remembered per route, so a new route starts from an empty list instead of the
    // previous feed's rows.
    var podcasts by remember(route) { mutableStateOf(emptyList<HostEntry>()) }
    // Keyed on route: a new route cancels the running lookup and starts another.
    LaunchedEffect(route) {
        resolveHosts(route.guids, route.urls, hostSource, object : Collector {
            override suspend fun emit(value: SearchResult) {
                // Only HostBatch results are kept; any other SearchResult is ignored. Batches are
                // appended with no de-duplication: a batch of 3 then one of 2 show 3 rows, then 5.
                if (value is HostBatch) podcasts = podcasts + value.items
            }
        })
    }
    Column(Modifier.padding(8.dp)) {
        Text(route.title, style = MaterialTheme.typography.titleLarge)
        LazyColumn {
            items(podcasts) { podcast ->
                Column(Modifier.fillMaxWidth().choosable { onChoose(podcast) }.padding(vertical = 4.dp)) {
                    Text(podcast.name, style = MaterialTheme.typography.bodyLarge)
                    // The artist line is left out when the entry has no artist.
                    podcast.artist?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
}
