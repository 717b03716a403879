package unnamed

import com.client.podlp.ui.components.PlayerViewModel

/**
 * Zero collects downloaded episodes and any other value collects session state. Each call stays
 * suspended while collecting.
 */
suspend fun PlayerDownloadsCoroutine(kind4: Int, viewModel: PlayerViewModel) {
    when (kind4) {
        0 -> viewModel.episodeUserDataDao.getAllDownloadedEpisodes()
            .collect(PlayerStateCollector(viewModel, 0))
        else -> {
            viewModel.playbackSessionState.collect(PlayerStateCollector(viewModel, 1))
        }
    }
}
