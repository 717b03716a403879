/*
 * Holds the podcast search screen and the UP/DOWN key modifier that the episode search also uses.
 * The query lives in SearchViewModel.searchQuery. search() runs when the keyboard's search action
 * fires or when the centre key is released in the field. Results, error, featured and trending
 * come from the view model's flows. A FocusItemList holds one FocusableItem per result at the same
 * index. The key modifier changes those items' focused flags, and each row reads its flag to take
 * focus and highlight itself.
 */
package com.client.podlp.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import unnamed.FocusableItem
import unnamed.PodcastUtilsKt
import unnamed.SearchViewModel
import unnamed.SwitchedCoroutineTask
import unnamed.FocusItemList
import unnamed.StateFactories
import unnamed.jc4
import unnamed.AppNavController
import unnamed.PodcastPageActions
import unnamed.ListKeyInterceptor
import unnamed.ReadableState
import unnamed.CoroutineScopeAdapter

/**
 * The podcast search: the query field (the centre key or the keyboard's search action searches),
 * the last search's error, then each podcast found with its artist; before a search, the featured
 * and the trending podcasts. The D-pad moves through the
 * results (PodcastUtilsKt.handleKeyNavigation); choosing one opens its page with its analytics
 * event (SwitchedCoroutineTask's default branch).
 */
@Composable
fun SearchScreen(search: SearchViewModel, podcast: PodcastPageActions, navigator: AppNavController) {
    val query by search.searchQuery.collectAsState()
    val results by search.results.collectAsState()
    val error by search.error.collectAsState()
    val trending by search.trending.collectAsState()
    val featured by search.featured.collectAsState()
    val field = remember { FocusRequester() }
    val list = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Wraps the composition's scope by delegation, so it can be passed where a
    // CoroutineScopeAdapter is required.
    val scope = remember(coroutineScope) { object : CoroutineScopeAdapter, CoroutineScope by coroutineScope {} }
    val interceptor = remember(list) { ListKeyInterceptor().apply { a = ListKeyInterceptor.ListState { list.firstVisibleItemIndex }; this.list = list } }
    // Starts true because the field is focused after the first composition; onFocusChanged keeps
    // the flag current after that.
    val fieldFocused = remember { StateFactories.o(true) }
    // Rebuilt whenever the results change, so indexes always match the results. A new list has no
    // focused item, so the earlier selection is dropped.
    val items = remember(results) { FocusItemList().apply { results.forEach { add(FocusableItem()) } } }
    Column(Modifier.padding(8.dp).resultKeyNavigation(items, interceptor, scope, fieldFocused, field)) {
        TextField(
            value = query,
            onValueChange = { search.searchQuery.value = it },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { search.search() }),
            modifier = Modifier.fillMaxWidth().focusRequester(field).onFocusChanged { fieldFocused.value = it.isFocused }
                .onPreviewKeyEvent { event ->
                    val centre = event.key == Key.DirectionCenter || event.key == Key.Enter
                    // The search runs on key up. Returning true for both key down and key up keeps
                    // the centre key from reaching the field's own handling.
                    if (centre && event.type == KeyEventType.KeyUp) search.search()
                    centre
                },
        )
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Featured and trending rows are drawn outside the LazyColumn and have no entries in
        // items, so UP/DOWN navigation never lands on them.
        if (results.isEmpty()) (featured + trending).forEach { entry ->
            Text(entry.name, Modifier.fillMaxWidth().choosable { SwitchedCoroutineTask(podcast, entry, navigator, 15).b() }.padding(vertical = 4.dp))
        }
        LazyColumn(state = list) {
            itemsIndexed(results) { index, entry ->
                val item = items.getOrNull(index) as FocusableItem?
                val requester = remember { FocusRequester() }
                // The effect joins the composition only while the item's flag is set. Each time
                // the flag turns true again, a new effect requests focus.
                if (item != null && item.focused.value) LaunchedEffect(item) { requester.requestFocus() }
                // Shared by the key handler and the click, so both open the podcast the same way.
                val choose = { SwitchedCoroutineTask(podcast, entry, navigator, 15).b() }
                Column(
                    Modifier.fillMaxWidth().focusRequester(requester)
                        .onKeyEvent { event ->
                            val centre = event.key == Key.DirectionCenter || event.key == Key.Enter
                            // Consuming the centre key here keeps it from reaching the handlers
                            // further down the chain, so one press opens the podcast once.
                            if (centre && event.type == KeyEventType.KeyUp) choose()
                            centre
                        }
                        .focusable().clickable { choose() }
                        .background(if (item?.focused?.value == true) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                        .padding(vertical = 4.dp)
                ) {
                    Text(entry.name, style = MaterialTheme.typography.bodyLarge)
                    entry.artist?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
    // Focuses the field once, matching the initial true value of fieldFocused.
    LaunchedEffect(Unit) { field.requestFocus() }
}

/**
 * UP and DOWN move from the query field through the results found and back
 * (PodcastUtilsKt.handleKeyNavigation); the field takes the focus again when no result has it.
 */
fun Modifier.resultKeyNavigation(items: FocusItemList, interceptor: ListKeyInterceptor, scope: CoroutineScopeAdapter, fieldFocused: ReadableState, field: FocusRequester) =
    onPreviewKeyEvent { event ->
        val direction = when (event.key) {
            Key.DirectionDown -> jc4.DOWN
            Key.DirectionUp -> jc4.UP
            else -> null
        }
        // Acts only on key down and only when there are results. The event is still consumed when
        // there are none.
        if (direction != null && event.type == KeyEventType.KeyDown && items.isNotEmpty()) {
            // This is -1 when the field has focus; coerceAtLeast turns that into 0.
            val focusedIndex = items.indexOfFirst { (it as FocusableItem).focused.value }
            PodcastUtilsKt.handleKeyNavigation(
                items, interceptor, scope, StateFactories.o(items.toList()), StateFactories.o(focusedIndex.coerceAtLeast(0)), fieldFocused, direction
            )
            // If navigation leaves no result focused (for example after UP from the first result),
            // the field is focused again so the focus is not lost.
            if (items.none { (it as FocusableItem).focused.value }) field.requestFocus()
        }
        // Every UP and DOWN event is consumed, key up included, so Compose's own focus search does
        // not move the focus as well.
        direction != null
    }
