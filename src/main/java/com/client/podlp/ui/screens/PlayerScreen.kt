package com.client.podlp.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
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
import com.client.podlp.activity.MainActivity
import unnamed.PlatformCompat
import unnamed.SoftKeyBar
import unnamed.VolumeViewModel
import unnamed.de0

/**
 * The player: the episode's title over PlatformCompat.PlayerScreenContent, and the soft-key bar
 * under it, whose keys (left soft key, centre, right soft key) run the actions the screen sets. While
 * it shows, the activity's menu is the player's (speed, sleep timer, show notes).
 */
@Composable
fun PlayerScreen(activity: MainActivity, navController: NavController) {
    val model = activity.playerViewModel
    val softKeys = remember { SoftKeyBar() }
    val menu = remember { VolumeViewModel(activity) }
    DisposableEffect(menu) {
        activity.menuProvider = menu
        onDispose { if (activity.menuProvider === menu) activity.menuProvider = null }
    }
    val episode by model.currentEpisode.collectAsState()
    Column(Modifier.fillMaxSize().onKeyEvent { event ->
        val slot = when (event.key) {
            Key.SoftLeft -> "left"
            Key.DirectionCenter, Key.Enter -> "center"
            Key.SoftRight -> "right"
            else -> return@onKeyEvent false
        }
        // The key is taken down and up; the action runs as it goes down.
        if (event.type == KeyEventType.KeyDown) softKeys.press(slot) else true
    }) {
        Text(episode?.title ?: "", Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium)
        Box(Modifier.weight(1f).fillMaxWidth()) {
            PlatformCompat.PlayerScreenContent(softKeys, navController, model, menu, Modifier, false, de0.wrap(currentComposer), 0, 0)
        }
        softKeys.Bar()
    }
}
