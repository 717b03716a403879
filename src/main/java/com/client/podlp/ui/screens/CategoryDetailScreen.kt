/*
 * Collects the category's top-podcast stream in a LaunchedEffect keyed on route and appends each
 * batch to the list the LazyColumn draws. A failure stores its message, which is shown above the
 * rows already loaded.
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
import com.client.podlp.ui.navigation.CategoryDetailRoute
import kotlinx.coroutines.CancellationException
import unnamed.HostBatch
import unnamed.HostEntry
import unnamed.HostSource

/**
 * A category's top podcasts in the phone's country, page by page as they arrive, under the
 * category's name; a failed fetch shows its error. Choosing a podcast opens its page.
 */
@Composable
fun CategoryDetailScreen(hostSource: HostSource, route: CategoryDetailRoute, onChoose: (HostEntry) -> Unit) {
    // Keyed on route, so opening another category starts with an empty list and no error.
    var podcasts by remember(route) { mutableStateOf(emptyList<HostEntry>()) }
    var error by remember(route) { mutableStateOf<String?>(null) }
    // A new route cancels this collection and starts a new one for that genre.
    LaunchedEffect(route) {
        try {
            // Only HostBatch emissions add rows, each one appending to those already shown.
            // Example: batches of 20 and then 15 show 35 podcasts.
            hostSource.topPodcasts(route.genreId, route.name).collect { if (it is HostBatch) podcasts = podcasts + it.items }
        } catch (e: CancellationException) {
            // It is rethrown so that leaving the screen or switching route is not shown as an
            // error.
            throw e
        } catch (e: Exception) {
            // Rows collected before the failure stay on screen, and a null message falls back to
            // the exception's toString.
            error = e.message ?: e.toString()
        }
    }
    Column(Modifier.padding(8.dp)) {
        Text(route.name, style = MaterialTheme.typography.titleLarge)
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        LazyColumn {
            items(podcasts) { podcast ->
                Column(
                    Modifier.fillMaxWidth()
                        .choosable { onChoose(podcast) }
                        .padding(vertical = 4.dp)
                ) {
                    Text(podcast.name, style = MaterialTheme.typography.bodyLarge)
                    podcast.artist?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
}
