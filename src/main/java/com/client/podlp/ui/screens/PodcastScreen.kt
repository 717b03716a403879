package com.client.podlp.ui.screens

import android.widget.Toast
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.client.podlp.ui.navigation.PodcastRoute
import unnamed.EpisodeListViewModel
import unnamed.PodcastViewModel
import unnamed.ToastHelper

/**
 * A podcast page: above the episodes of the route's feed (EpisodeListViewModel: a route with only
 * the podcast's id finds the feed by the directory's lookup), each with its publication date, the
 * action that subscribes to the feed or unsubscribes from it (shown once the database has told
 * which). A feed that can't be fetched shows its error.
 */
@Composable
fun PodcastScreen(activity: MainActivity, route: PodcastRoute) {
    val podcast: PodcastViewModel = viewModel(factory = activity.lazyStore.value)
    val hostSource = activity.lazyAppContainer.value
    val list = viewModel(key = "episodes:${route.id}:${route.feedUrl}") {
        EpisodeListViewModel(hostSource, hostSource.subscriptionSettingsDao, route.id, route.feedUrl)
    }
    val loaded by list.podcast.collectAsState()
    val episodes by list.episodes.collectAsState()
    val error by list.error.collectAsState()
    LaunchedEffect(loaded) { podcast.selectedPodcast.value = loaded }
    val message by podcast.messageState.collectAsState()
    LaunchedEffect(message) {
        message?.let {
            ToastHelper.showToast(Toast.LENGTH_SHORT, activity, activity.getString(it))
            podcast.messageState.value = null
        }
    }
    Column(Modifier.padding(8.dp)) {
        error?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
        (route.feedUrl ?: loaded?.feedUrl)?.let { feedUrl ->
            val subscribed by remember(feedUrl) { podcast.isSubscribed(feedUrl) }.collectAsState(null)
            subscribed?.let { isSubscribed ->
                Text(
                    stringResource(if (isSubscribed) R.string.unsubscribe else R.string.subscribe),
                    Modifier
                        .clickable { if (isSubscribed) podcast.unsubscribe(feedUrl) else podcast.subscribe(feedUrl) }
                        .padding(vertical = 4.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
        LazyColumn {
            items(episodes) { episode ->
                Column(Modifier.padding(vertical = 4.dp)) {
                    Text(episode.title, style = MaterialTheme.typography.bodyLarge)
                    Text(episode.published, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
