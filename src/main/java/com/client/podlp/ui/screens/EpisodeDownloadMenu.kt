package com.client.podlp.ui.screens

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.viewModelScope
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.client.podlp.data.db.EpisodeUserData
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.services.deleteDownloadedFile
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.SwitchedSuspendLambda
import unnamed.DynamicMenu
import unnamed.MenuEntry
import unnamed.PlayerEpisodeTask
import unnamed.launchTask

/**
 * The episode page's menu (its Menu soft key): Download while the episode is neither downloaded
 * nor downloading (SwitchedSuspendLambda state 13, in the player's scope so it outlives the page),
 * Delete once it is downloaded (its file, then the row's download state); then Add to queue, the
 * episode after the one playing (PlayerEpisodeTask.addToQueue).
 */
@Composable
internal fun EpisodeDownloadMenu(activity: MainActivity, episode: PodcastEpisode, userData: EpisodeUserData?) {
    val downloadUri = userData?.downloadUri
    val downloading = downloadUri == null && userData?.downloadId != null
    DisposableEffect(activity, episode.guid, downloadUri, downloading) {
        val player = activity.playerViewModel
        val entries = when {
            downloadUri != null -> listOf(MenuEntry(1, R.string.delete) {
                player.viewModelScope.launch(Dispatchers.IO) {
                    deleteDownloadedFile(activity.applicationContext, Uri.parse(downloadUri))
                    player.episodeUserDataDao.deleteDownloadedEpisode(episode.guid)
                }
            })
            downloading -> emptyList()
            else -> listOf(MenuEntry(1, R.string.download) {
                player.viewModelScope.launchTask(SwitchedSuspendLambda(player, episode, null, 13))
            })
        } + MenuEntry(2, R.string.add_to_queue) { player.viewModelScope.launch { PlayerEpisodeTask(player, episode).addToQueue() } }
        val menu = DynamicMenu(WeakReference(activity), entries)
        activity.menuProvider = menu
        onDispose { if (activity.menuProvider === menu) activity.menuProvider = null }
    }
}
