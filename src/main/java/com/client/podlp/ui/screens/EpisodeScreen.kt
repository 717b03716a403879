package com.client.podlp.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import unnamed.DefaultValueProvider
import unnamed.EpisodeMenuOpener
import unnamed.PodcastUtilsKt
import unnamed.PodcastViewModel
import unnamed.ComposerAdapter
import unnamed.AppNavController
import unnamed.softkeys
import unnamed.IdentityModifier

/**
 * The episode page (EpisodeRoute) of the episode the podcast page chose, drawn by
 * PodcastUtilsKt.EpisodeActions (EpisodeDetailContent): its soft keys on the activity's bar, its
 * Menu soft key opening the page's menu (EpisodeDownloadMenu), the centre key running the centre
 * soft key (Play, Resume or Visit), the D-pad in the page from its start.
 */
@Composable
fun EpisodeActionsScreen(activity: MainActivity, navController: AppNavController) {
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
            // The screen coming in front (the player, the podcast page) may have set its own keys
            // already: only the page's own (its left key Back) are cleared.
            if (softkeys.leftTextFlow.value == activity.getString(R.string.back)) {
                softkeys.setAllText("", "", "")
                for (slot in listOf("left", "center", "right")) softkeys.setAlignCallback(slot, DefaultValueProvider(14))
            }
        }
    }
    val focusManager = LocalFocusManager.current
    LaunchedEffect(current.guid) { focusManager.moveFocus(FocusDirection.Enter) }
    Box(Modifier.onKeyEvent { event ->
        val centre = event.key == Key.DirectionCenter || event.key == Key.Enter
        if (centre && event.type == KeyEventType.KeyUp) softkeys.onSoftkey(1)
        centre
    }) {
        PodcastUtilsKt.EpisodeActions(current, podcasts, navController, softkeys, menu, activity.playerViewModel, IdentityModifier.t, true, ComposerAdapter.wrap(currentComposer), 0)
    }
}
