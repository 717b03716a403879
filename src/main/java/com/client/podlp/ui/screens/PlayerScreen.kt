package com.client.podlp.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.client.podlp.R
import com.client.podlp.ui.components.PlayerViewModel

/**
 * The player: the episode playing, the time left in it, and play/pause. It stands in until
 * PlatformCompat.PlayerScreenContent, the first commit's player screen, is in the build; then that
 * body takes its place.
 */
@Composable
fun PlayerScreen(model: PlayerViewModel) {
    val episode by model.currentEpisode.collectAsState()
    val remaining by model.remainingTime.collectAsState()
    val session by model.playbackSession.collectAsState()
    Column(Modifier.padding(8.dp)) {
        Text(episode?.title ?: "", style = MaterialTheme.typography.titleLarge)
        Text("-" + formatTime(remaining), style = MaterialTheme.typography.bodyLarge)
        val playing = session?.playWhenReady == true
        Text(
            stringResource(if (playing) R.string.pause else R.string.play),
            Modifier.clickable { model.togglePlayback() }.padding(vertical = 4.dp)
        )
    }
}

private fun formatTime(ms: Long): String {
    val seconds = ms / 1000
    return "%d:%02d".format(seconds / 60, seconds % 60)
}
