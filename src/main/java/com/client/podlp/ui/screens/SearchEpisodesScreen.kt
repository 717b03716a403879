package com.client.podlp.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.client.podlp.data.db.EpisodeIndex
import com.client.podlp.data.db.EpisodeIndexDao
import com.client.podlp.models.Podcast
import com.client.podlp.models.PodcastEpisode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import unnamed.AppTaskCoroutine
import unnamed.DescriptionParser
import unnamed.FocusableItem
import unnamed.KeyValuePair
import unnamed.PodcastUtilsKt
import unnamed.PodcastViewModel
import unnamed.SwitchedCoroutineTask
import unnamed.TextNormalizer
import unnamed.FocusItemList
import unnamed.StateFactories
import unnamed.AppNavController
import unnamed.ListKeyInterceptor
import unnamed.CoroutineScopeAdapter

/**
 * Search within the episodes of the podcast the podcast page has open (SearchEpisodesRoute): the
 * feed's titles and notes (as plain text) are kept in episode_index (EpisodeIndexDao), the search entries built from
 * them by AppTaskCoroutine case 8; the words typed find the episodes holding each of them (a word
 * matches the start of one of an episode's words), or say that none does. The D-pad moves from the
 * field through the episodes found (PodcastUtilsKt.handleKeyNavigation, as on the podcast search);
 * choosing one opens its episode page (SwitchedCoroutineTask case 13).
 */
@Composable
fun SearchEpisodesScreen(activity: MainActivity, navController: AppNavController) {
    val podcasts: PodcastViewModel = viewModel(viewModelStoreOwner = activity, factory = activity.lazyStore.value)
    val podcast by podcasts.selectedPodcast.collectAsState()
    val dao = activity.lazyAppContainer.value.episodeIndexDao
    val entries by produceState<List<KeyValuePair>?>(null, podcast) {
        value = podcast?.let { searchEntries(dao, it) }
    }
    var query by remember { mutableStateOf("") }
    val found = remember(entries, query) { entries?.let { matching(it, query) } }
    val field = remember { FocusRequester() }
    val list = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val scope = remember(coroutineScope) { object : CoroutineScopeAdapter, CoroutineScope by coroutineScope {} }
    val interceptor = remember(list) { ListKeyInterceptor().apply { a = ListKeyInterceptor.ListState { list.firstVisibleItemIndex }; this.list = list } }
    val fieldFocused = remember { StateFactories.o(true) }
    val items = remember(found) { FocusItemList().apply { found.orEmpty().forEach { add(FocusableItem()) } } }
    Column(Modifier.padding(8.dp).resultKeyNavigation(items, interceptor, scope, fieldFocused, field)) {
        TextField(query, { query = it }, Modifier.fillMaxWidth().focusRequester(field).onFocusChanged { fieldFocused.value = it.isFocused },
            singleLine = true, placeholder = { Text(stringResource(R.string.search_episodes)) })
        if (query.isNotBlank() && found != null && found.isEmpty()) {
            Text(stringResource(R.string.no_episodes_found), style = MaterialTheme.typography.bodyLarge)
        }
        LazyColumn(state = list) {
            itemsIndexed(found.orEmpty(), key = { _, it -> it.guid }) { index, episode ->
                val item = items.getOrNull(index) as FocusableItem?
                val requester = remember { FocusRequester() }
                if (item != null && item.focused.value) LaunchedEffect(item) { requester.requestFocus() }
                Text(episode.title, Modifier.fillMaxWidth().focusRequester(requester).choosable { SwitchedCoroutineTask(podcasts, episode, navController, 13).b() }
                    .padding(vertical = 4.dp), style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
    LaunchedEffect(Unit) { field.requestFocus() }
}

/**
 * The podcast's search entries (episode to its words and text, AppTaskCoroutine case 8), built from
 * its index rows; the rows are written afresh when they no longer hold the feed's episodes.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun searchEntries(dao: EpisodeIndexDao, podcast: Podcast): List<KeyValuePair> {
    var rows = dao.getForFeed(podcast.feedUrl)
    if (rows.map { it.guid }.toSet() != podcast.episodes.map { it.guid }.toSet()) {
        dao.deleteForFeed(podcast.feedUrl)
        rows = podcast.episodes.map { EpisodeIndex(it.guid, podcast.feedUrl, it.title, DescriptionParser.toDisplayText(it.description)) }
        dao.upsertAll(rows)
    }
    val byGuid = podcast.episodes.associateBy { it.guid }
    val indexed = podcast.copy(episodes = rows.mapNotNull { row -> byGuid[row.guid]?.copy(title = row.title, description = row.description) })
    val build = AppTaskCoroutine(indexed, null, 8) as suspend CoroutineScope.() -> Any?
    return coroutineScope { build() } as List<KeyValuePair>
}

/** The episodes whose words start with each word of the query; none for a blank query. */
internal fun matching(entries: List<KeyValuePair>, query: String): List<PodcastEpisode> {
    val words = TextNormalizer.tokenize(TextNormalizer.normalize(query)).map(TextNormalizer::normalizeToken).filter { it.isNotEmpty() }
    if (words.isEmpty()) return emptyList()
    return entries.filter { entry ->
        val tokens = (entry.second as KeyValuePair).first as Set<*>
        words.all { word -> tokens.any { (it as String).startsWith(word) } }
    }.map { it.first as PodcastEpisode }
}
