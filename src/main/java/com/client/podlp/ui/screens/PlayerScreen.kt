package com.client.podlp.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.client.podlp.ui.navigation.PlayerRoute
import unnamed.DefaultValueProvider
import unnamed.PlatformCompat
import unnamed.VolumeViewModel
import unnamed.ComposerAdapter
import unnamed.softkeys

/**
 * The player: the episode's title over PlatformCompat.PlayerScreenContent, which sets the soft
 * keys (the activity's AlignmentViewModel) and the activity's menu (speed, sleep timer, show
 * notes) while it shows. The centre key that its key handler leaves runs the centre soft key.
 */
@Composable
fun PlayerScreen(activity: MainActivity, navController: NavController) {
    val model = activity.playerViewModel
    val softkeys = activity.softkeys
    val menu = remember { VolumeViewModel(activity) }
    DisposableEffect(menu) {
        activity.menuProvider = menu
        onDispose {
            if (activity.menuProvider === menu) activity.menuProvider = null
            // The screen coming in front may have set its own keys already: a page (its right
            // key is not the player's Back) or the player again (opened over this one).
            val playerInFront = navController.currentDestination?.hasRoute(PlayerRoute::class) == true
            if (!playerInFront && softkeys.rightTextFlow.value == activity.getString(R.string.back)) {
                softkeys.setAllText("", "", "")
                for (slot in listOf("left", "center", "right")) softkeys.setAlignCallback(slot, DefaultValueProvider(14))
            }
        }
    }
    val episode by model.currentEpisode.collectAsState()
    Column(Modifier.fillMaxSize().onKeyEvent { event ->
        val centre = event.key == Key.DirectionCenter || event.key == Key.Enter
        if (centre && event.type == KeyEventType.KeyDown) softkeys.onSoftkey(1)
        centre
    }) {
        Text(episode?.title ?: "", Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium)
        Box(Modifier.weight(1f).fillMaxWidth()) {
            PlatformCompat.PlayerScreenContent(softkeys, navController, model, menu, Modifier, false, ComposerAdapter.wrap(currentComposer), 0, 0)
        }
    }
}
