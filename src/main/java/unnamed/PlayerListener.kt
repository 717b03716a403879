package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.client.podlp.services.PlaybackService
import com.client.podlp.ui.components.PlayerViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Kind 1, the playback service's listener on its player: when an episode plays to its end (the
 * player moves on by itself, or the queue ends), its downloaded file is deleted if the user has
 * asked for that. Kind 0, the player screen's listener on its player (CallbackLambda case 2): it
 * shows the player's state in the model (playing, loading, and how far the episode has played,
 * twice a second while it plays, unless the slider is being dragged) until it is taken off.
 */
class PlayerListener private constructor(
    private val service: PlaybackService?,
    private val player: Player?,
    val kind: Int,
    private val viewModel: PlayerViewModel?
) : Player.Listener {
    constructor(service: PlaybackService, player: Player, kind: Int) : this(service, player, kind, null)

    /** The player screen's listener on its player (kind 0, from CallbackLambda case 2). */
    constructor(kind: Int, viewModel: PlayerViewModel) : this(null, null, kind, viewModel)

    private var following: Job? = null

    private var playingItem: MediaItem? = player?.currentMediaItem

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val finished = playingItem
        playingItem = mediaItem
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && finished != null) onFinished(finished)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) player?.currentMediaItem?.let { onFinished(it) }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        follow(player)
    }

    /** Kind 0: the player's state into the model, and on twice a second while it plays. */
    fun follow(player: Player) {
        val model = viewModel ?: return
        show(player, model)
        if (player.isPlaying && following?.isActive != true) {
            following = model.viewModelScope.launch {
                while (player.isPlaying) {
                    delay(500)
                    show(player, model)
                }
            }
        }
    }

    private fun show(player: Player, model: PlayerViewModel) {
        val duration = player.duration
        if (!model.isSeeking.value && duration > 0) {
            model.progress.value = (player.currentPosition.toFloat() / duration).coerceIn(0f, 1f)
        }
        model.isPlaying.value = player.isPlaying
        model.loadingState.value = player.playbackState == Player.STATE_BUFFERING
    }

    /** Taken off the player (DisposeCallback kind 7): the model is no longer followed. */
    fun stop() {
        following?.cancel()
    }

    /** Auto-delete: PodcastCoroutine kind 23 on the service's scope. */
    private fun onFinished(item: MediaItem) {
        val service = service ?: return
        service.serviceScope.launch { PodcastCoroutine(service, item, 23).invoke(null) }
    }
}
