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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.client.podlp.R
import com.client.podlp.ui.navigation.PodcastRoute
import unnamed.LibraryViewModel

/**
 * The first screen: the podcasts the user is subscribed to, as the library lists them; an empty
 * library shows only the title. Choosing a podcast opens its page through onOpen.
 */
@Composable
fun HomeScreen(library: LibraryViewModel, onOpen: (PodcastRoute) -> Unit) {
    val subscriptions by library.subscriptions.collectAsState()
    Column(Modifier.padding(8.dp)) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
        LazyColumn {
            items(subscriptions, key = { it.feedUrl }) { subscription ->
                Column(
                    Modifier.clickable { onOpen(PodcastRoute(subscription.id, subscription.feedUrl)) }
                        .padding(vertical = 4.dp)
                ) {
                    Text(subscription.title, style = MaterialTheme.typography.bodyLarge)
                    Text(subscription.artist, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
