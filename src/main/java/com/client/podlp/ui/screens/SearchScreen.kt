package com.client.podlp.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.client.podlp.ui.navigation.PodcastRoute
import unnamed.SearchViewModel

/**
 * The podcast search: the query field (the centre key or the keyboard's search action searches),
 * the last search's error, then each podcast found with its artist. Choosing a podcast opens its
 * page through onOpen.
 */
@Composable
fun SearchScreen(search: SearchViewModel, onOpen: (PodcastRoute) -> Unit) {
    val query by search.searchQuery.collectAsState()
    val results by search.results.collectAsState()
    val error by search.error.collectAsState()
    val field = remember { FocusRequester() }
    Column(Modifier.padding(8.dp)) {
        TextField(
            value = query,
            onValueChange = { search.searchQuery.value = it },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { search.search() }),
            modifier = Modifier.fillMaxWidth().focusRequester(field).onPreviewKeyEvent { event ->
                val centre = event.key == Key.DirectionCenter || event.key == Key.Enter
                if (centre && event.type == KeyEventType.KeyUp) search.search()
                centre
            },
        )
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        LazyColumn {
            items(results) { podcast ->
                Column(
                    Modifier.fillMaxWidth()
                        .clickable { onOpen(PodcastRoute(podcast.id, podcast.feedUrl?.ifEmpty { null })) }
                        .padding(vertical = 4.dp)
                ) {
                    Text(podcast.name, style = MaterialTheme.typography.bodyLarge)
                    podcast.artist?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
    LaunchedEffect(Unit) { field.requestFocus() }
}
