package com.client.podlp.ui.screens

import android.app.AlertDialog
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.client.podlp.data.db.EpisodeUserData
import com.client.podlp.data.db.EpisodeUserDataDao
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.ui.components.PlayerViewModel
import com.client.podlp.ui.navigation.PodcastRoute
import com.client.podlp.ui.navigation.SearchEpisodesRoute
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.DefaultValueProvider
import unnamed.DispatchTask
import unnamed.AndroidHelpersKt
import unnamed.DynamicMenu
import unnamed.EpisodeRowContent
import unnamed.LinkSegment
import unnamed.TextSegment
import unnamed.asParams
import unnamed.ComposerAdapter
import unnamed.NoArgLambda
import unnamed.mutableValueOf
import unnamed.EpisodeListViewModel
import unnamed.MenuEntry
import unnamed.NavHandle
import unnamed.PodcastViewModel
import unnamed.SwitchedCoroutineTask
import unnamed.AppNavController
import unnamed.ToastHelper
import unnamed.softkeys
import unnamed.SeasonOption

/**
 * A podcast page: the action that subscribes to the feed or unsubscribes from it (shown once the
 * database has told which), then the feed's episodes (EpisodeListViewModel: a route with only the
 * podcast's id finds the feed by the directory's lookup) in the chosen order and season, each row
 * with its completed tick, downloaded icon, relative date and duration; choosing one opens its
 * episode page. The menu (left soft key or MENU) subscribes or unsubscribes, searches the episodes,
 * sorts them, picks the season, which the page remembers for the feed, and opens the podcasts the
 * feed recommends (its podroll). A feed that can't be fetched shows its error.
 */
@Composable
fun PodcastScreen(activity: MainActivity, route: PodcastRoute, navController: AppNavController) {
    val podcast: PodcastViewModel = viewModel(viewModelStoreOwner = activity, factory = activity.lazyStore.value)
    val hostSource = activity.lazyAppContainer.value
    val list = viewModel(key = "episodes:${route.id}:${route.feedUrl}") {
        EpisodeListViewModel(hostSource, hostSource.subscriptionSettingsDao, route.id, route.feedUrl)
    }
    val loaded by list.podcast.collectAsState()
    val error by list.error.collectAsState()
    val feedUrl = route.feedUrl ?: loaded?.feedUrl
    val allLabel = stringResource(R.string.all_seasons)
    val seasonFormat = stringResource(R.string.season_format)
    LaunchedEffect(loaded) {
        val shown = loaded ?: return@LaunchedEffect
        podcast.selectedPodcast.value = shown
        list.seasonFilter.value = list.selectedSeason(shown.feedUrl).first()
        list.arrange(shown, allLabel, seasonFormat)
    }
    @Suppress("UNCHECKED_CAST")
    val episodes = list.arranged.value as List<PodcastEpisode>
    val userData by remember(feedUrl) { hostSource.episodeUserDataDao.getEpisodeUserDataForFeed(feedUrl ?: "") }.collectAsState(emptyList())
    val message by podcast.messageState.collectAsState()
    LaunchedEffect(message) {
        message?.let {
            ToastHelper.showToast(Toast.LENGTH_SHORT, activity, activity.getString(it as Int))
            podcast.messageState.value = null
        }
    }
    val subscribed by remember(feedUrl) { feedUrl?.let { podcast.isSubscribed(it) } ?: kotlinx.coroutines.flow.flowOf(null) }.collectAsState(null)
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    // The season options come once the episodes are arranged: the menu is built again with them.
    @Suppress("UNCHECKED_CAST")
    val options = list.seasonOptions.value as List<SeasonOption>
    DisposableEffect(activity, feedUrl, subscribed, loaded, options) {
        val shown = loaded
        val entries = ArrayList<MenuEntry>()
        if (feedUrl != null && subscribed != null) {
            entries += if (subscribed == true) MenuEntry(1, R.string.unsubscribe) { podcast.unsubscribe(feedUrl) }
            else MenuEntry(1, R.string.subscribe) { podcast.subscribe(feedUrl) }
        }
        if (shown != null) {
            entries += MenuEntry(2, R.string.search_episodes) { navController.controller.navigate(SearchEpisodesRoute) }
            entries += MenuEntry(3, R.string.sort) {
                val orders = listOf("newest" to R.string.sort_newest, "oldest" to R.string.sort_oldest, "default" to R.string.sort_default)
                AlertDialog.Builder(activity).setTitle(R.string.sort)
                    .setItems(orders.map { activity.getString(it.second) }.toTypedArray()) { _, which ->
                        list.sortOrder.value = orders[which].first
                        list.arrange(shown, allLabel, seasonFormat)
                    }.show()
            }
            if (options.size > 1) {
                entries += MenuEntry(4, R.string.season) {
                    AlertDialog.Builder(activity).setTitle(R.string.season)
                        .setItems(options.map { it.second.toString() }.toTypedArray()) { _, which ->
                            val season = (options[which].first as String).toIntOrNull()
                            list.seasonFilter.value = season
                            list.arrange(shown, allLabel, seasonFormat)
                            scope.launch { list.saveSeason(shown.feedUrl, season) }
                        }.show()
                }
            }
        }
        if (shown != null && shown.podroll.isNotEmpty()) {
            entries += MenuEntry(5, R.string.recommended_podcasts) { DispatchTask(shown, NavHandle(navController), 27).invoke() }
        }
        val menu = DynamicMenu(WeakReference(activity), entries)
        activity.menuProvider = menu
        val softkeys = activity.softkeys
        softkeys.setAllText(activity.getString(R.string.menu), activity.getString(R.string.select), "")
        val openMenu = NoArgLambda { activity.openContextMenu(view) }
        softkeys.setAlignCallback("left", openMenu)
        onDispose {
            if (activity.menuProvider === menu) activity.menuProvider = null
            // The screen coming in front or back (the episode page, home) may have set its own keys already.
            if (softkeys.leftCallback.value === openMenu) {
                softkeys.setAllText("", "", "")
                softkeys.setAlignCallback("left", DefaultValueProvider(14))
            }
        }
    }
    // The row marks the episode playing; the player's model is read once something made it (a page
    // opened before anything played does not start the player for it).
    val player = remember {
        if (activity.viewModelStore.keys().any { it.toString().endsWith(PlayerViewModel::class.java.canonicalName!!) }) activity.playerViewModel else null
    }
    val playingEpisode by (player?.currentEpisode ?: kotlinx.coroutines.flow.MutableStateFlow(null)).collectAsState()
    val isPlaying by (player?.isPlaying ?: kotlinx.coroutines.flow.MutableStateFlow(false)).collectAsState()
    val today = stringResource(R.string.today)
    val yesterday = stringResource(R.string.yesterday)
    Column(Modifier.padding(8.dp)) {
        error?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
        if (feedUrl != null) {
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
            items(episodes, key = { it.guid }) { episode ->
                val data = userData.firstOrNull { it.episodeGuid == episode.guid }
                EpisodeRow(episode, data, isPlaying && playingEpisode?.guid == episode.guid, hostSource.episodeUserDataDao, today, yesterday) {
                    // SwitchedCoroutineTask case 13: the episode is held, then its page opens.
                    SwitchedCoroutineTask(podcast, episode, navController, 13).b()
                }
            }
        }
    }
}

/**
 * One episode's row, drawn by EpisodeRowContent (the completed tick, downloaded icon or the
 * download's progress, duration, relative date with its today/yesterday labels, title and
 * description); the centre key or a click opens the episode.
 */
@Composable
private fun EpisodeRow(episode: PodcastEpisode, data: EpisodeUserData?, playing: Boolean, dao: EpisodeUserDataDao, today: String, yesterday: String, onOpen: () -> Unit) {
    val description = remember(episode.description) {
        AndroidHelpersKt.htmlToSegments(episode.description).joinToString("") { (it as? TextSegment)?.text ?: (it as LinkSegment).text }.trim()
    }
    val content = EpisodeRowContent(
        Modifier.fillMaxWidth().asParams(), episode, today, yesterday, LocalContentColor.current.value.toLong(),
        MaterialTheme.colorScheme.primary.value.toLong(), dao, false, mutableValueOf(data), mutableValueOf(playing), description
    )
    Column(Modifier.clickable(onClick = onOpen)) {
        content.invoke(ComposerAdapter.wrap(currentComposer), 0)
    }
}
