package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.client.podlp.services.PlaybackService
import com.client.podlp.ui.components.PlayerViewModel
import kotlinx.coroutines.launch

/**
 * Kind 1, the playback service's listener on its player: when an episode plays to its end (the
 * player moves on by itself, or the queue ends), its downloaded file is deleted if the user has
 * asked for that.
 */
class PlayerListener private constructor(
    private val service: PlaybackService?,
    private val player: Player?,
    val kind: Int,
    private val viewModel: PlayerViewModel?
) : Player.Listener {
    constructor(service: PlaybackService, player: Player, kind: Int) : this(service, player, kind, null)

    /** The player screen's listener on its player (SubscribeCoroutine case 9); its callbacks are not in the tree. */
    constructor(kind: Int, viewModel: PlayerViewModel) : this(null, null, kind, viewModel)

    private var playingItem: MediaItem? = player?.currentMediaItem

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val finished = playingItem
        playingItem = mediaItem
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && finished != null) onFinished(finished)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) player?.currentMediaItem?.let { onFinished(it) }
    }

    /** Auto-delete: PodcastCoroutine kind 23 on the service's scope. */
    private fun onFinished(item: MediaItem) {
        val service = service ?: return
        service.serviceScope.launch { PodcastCoroutine(service, item, 23).invoke(null) }
    }
}
