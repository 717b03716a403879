package com.client.podlp.ui.screens

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.util.Util
import kotlinx.coroutines.CoroutineScope
import unnamed.AndroidHelpersKt
import unnamed.AppTaskCoroutine
import unnamed.ContextLocaleSource
import unnamed.DateFormatUtils
import unnamed.DefaultValueProvider
import unnamed.LinkSegment
import unnamed.PodcastCoroutine
import unnamed.PodcastViewModel
import unnamed.TextSegment
import unnamed.softkeys
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import unnamed.EpisodeMenuOpener
import unnamed.PodcastUtilsKt
import unnamed.de0
import unnamed.n83
import unnamed.w13

/**
 * The episode page (EpisodeRoute) of the episode the podcast page chose: its artwork (the
 * episode's or the podcast's, as the settings say), title, published date, size (the HEAD probe
 * of AppTaskCoroutine's default case, else the feed's enclosure length) and show notes, whose
 * links take the focus one by one. Soft keys: Back, Play (Resume once started) or Visit while a
 * link has the focus, Menu.
 */
@Composable
fun EpisodeScreen(activity: MainActivity, onBack: () -> Unit) {
    val podcasts: PodcastViewModel = viewModel(viewModelStoreOwner = activity, factory = activity.lazyStore.value)
    val episode by podcasts.selectedEpisode.collectAsState()
    val podcast by podcasts.selectedPodcast.collectAsState()
    val current = episode ?: return
    val hostSource = activity.lazyAppContainer.value
    val player = activity.playerViewModel
    val uriHandler = LocalUriHandler.current
    val userData by remember(current.guid) { hostSource.episodeUserDataDao.getEpisodeUserData(current.guid) }.collectAsState(null)
    val artworkSource by remember { ContextLocaleSource(activity).artworkSource }.collectAsState("episode")
    val artworkUrl = (if (artworkSource == "episode") current.imageUrl ?: current.episodeArtwork else null)
        ?: podcast?.imageUrl?.ifEmpty { null }
    val artworks by player.downloadsByUrl.collectAsState()
    val colors by player.artworkColors.collectAsState()
    LaunchedEffect(artworkUrl) {
        if (artworkUrl != null) {
            player.loadRemoteArtwork(activity, artworkUrl)
            // The artwork's colour (PodcastCoroutine kind 24) tints the page.
            PodcastCoroutine(activity, artworkUrl, player, 24).invoke(null)
        }
    }
    val size by produceState<Util.FileSize?>(null, current.url) {
        @Suppress("UNCHECKED_CAST")
        val probe = (AppTaskCoroutine(current.url, null, 28) as suspend CoroutineScope.() -> Any?)
        value = runCatching { kotlinx.coroutines.coroutineScope { probe() } }.getOrNull() as Util.FileSize?
    }
    val segments = remember(current.description) { AndroidHelpersKt.htmlToSegments(current.description).toList() }
    var focusedLink by remember { mutableStateOf<LinkSegment?>(null) }
    val started = (userData?.playbackPositionMs ?: 0L) > 0L
    val playLabel = activity.getString(if (started) R.string.resume else R.string.play)
    val play = {
        val list = podcast?.episodes ?: listOf(current)
        val index = list.indexOfFirst { it.guid == current.guid }
        if (index >= 0) player.playEpisodeAt("episode", list, index) else player.playEpisodeAt("episode", listOf(current), 0)
    }
    EpisodeDownloadMenu(activity, current, userData)
    val softkeys = activity.softkeys
    val link = focusedLink
    LaunchedEffect(link, playLabel) {
        softkeys.setAllText(
            activity.getString(R.string.back),
            if (link != null) activity.getString(R.string.visit) else playLabel,
            activity.getString(R.string.menu)
        )
    }
    val view = androidx.compose.ui.platform.LocalView.current
    DisposableEffect(softkeys) {
        softkeys.setAlignCallback("left") { onBack() }
        // The window's own view has no parent to show a context menu; the page's view has.
        softkeys.setAlignCallback("right") { activity.openContextMenu(view) }
        onDispose {
            softkeys.setAllText("", "", "")
            softkeys.setAlignCallback("left", DefaultValueProvider(14))
            softkeys.setAlignCallback("right", DefaultValueProvider(14))
        }
    }
    val background = colors[artworkUrl]?.let { Color(it).copy(alpha = 0.25f) } ?: Color.Transparent
    val top = remember { FocusRequester() }
    LaunchedEffect(current.guid) { top.requestFocus() }
    Column(
        Modifier.background(background).padding(8.dp).verticalScroll(rememberScrollState())
            .focusRequester(top).onFocusChanged { if (it.isFocused) focusedLink = null }.focusable()
            .onKeyEvent { event ->
                val centre = event.key == Key.DirectionCenter || event.key == Key.Enter
                if (centre && event.type == KeyEventType.KeyUp && focusedLink == null) play()
                centre && focusedLink == null
            }
    ) {
        (artworks[artworkUrl] as? Bitmap)?.let {
            Image(it.asImageBitmap(), null, Modifier.size(96.dp))
        }
        Text(current.title, style = MaterialTheme.typography.titleMedium)
        Text(DateFormatUtils.formatRelativeDate(current.published).ifEmpty { current.published }, style = MaterialTheme.typography.bodySmall)
        sizeText(size ?: current.fileSize)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        segments.forEach { segment ->
            when (segment) {
                is TextSegment -> Text(segment.text, style = MaterialTheme.typography.bodyMedium)
                is LinkSegment -> Text(
                    segment.text,
                    Modifier.onFocusChanged { if (it.isFocused) focusedLink = segment }.focusable().onKeyEvent { event ->
                        val centre = event.key == Key.DirectionCenter || event.key == Key.Enter
                        if (centre && event.type == KeyEventType.KeyUp) uriHandler.openUri(segment.url)
                        centre
                    },
                    color = if (focusedLink === segment) MaterialTheme.colorScheme.primary else Color.Unspecified,
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/** A size as megabytes, or kilobytes under one megabyte; null when unknown. */
internal fun sizeText(size: Util.FileSize): String? = when {
    size.mb > 0 -> "${size.mb} MB"
    size.kb > 0 -> "${size.kb} KB"
    else -> null
}

/**
 * The episode page as the first commit draws it (not yet routed: while a download runs, its menu
 * stops following the download; EpisodeScreen draws the page meanwhile), drawn by
 * PodcastUtilsKt.EpisodeActions (EpisodeDetailContent): its soft keys on the activity's bar, its
 * Menu soft key opening the page's menu (EpisodeDownloadMenu), the centre key running the centre
 * soft key (Play, Resume or Visit), the D-pad in the page from its start.
 */
@Composable
fun EpisodeActionsScreen(activity: MainActivity, navController: n83) {
    val podcasts: PodcastViewModel = viewModel(viewModelStoreOwner = activity, factory = activity.lazyStore.value)
    val episode by podcasts.selectedEpisode.collectAsState()
    val current = episode ?: return
    val dao = activity.lazyAppContainer.value.episodeUserDataDao
    val userData by remember(current.guid) { dao.getEpisodeUserData(current.guid) }.collectAsState(null)
    EpisodeDownloadMenu(activity, current, userData)
    val view = LocalView.current
    val softkeys = activity.softkeys
    // The window's own view has no parent to show a context menu; the page's view has.
    val menu = remember(view) { EpisodeMenuOpener { activity.openContextMenu(view) } }
    DisposableEffect(softkeys) {
        onDispose {
            softkeys.setAllText("", "", "")
            for (slot in listOf("left", "center", "right")) softkeys.setAlignCallback(slot, DefaultValueProvider(14))
        }
    }
    val focusManager = LocalFocusManager.current
    LaunchedEffect(current.guid) { focusManager.moveFocus(FocusDirection.Enter) }
    Box(Modifier.onKeyEvent { event ->
        val centre = event.key == Key.DirectionCenter || event.key == Key.Enter
        if (centre && event.type == KeyEventType.KeyUp) softkeys.onSoftkey(1)
        centre
    }) {
        PodcastUtilsKt.EpisodeActions(current, podcasts, navController, softkeys, menu, activity.playerViewModel, w13.t, true, de0.wrap(currentComposer), 0)
    }
}
