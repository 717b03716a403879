package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/**
 * The connected player as the episode page reads it (hu2): J its current media item (PlayerMediaItem, null
 * with none), p a seek, S the duration. Kotlin code names it only as a PlaybackController
 * (PlaybackControllers.of): in Kotlin, hu2 is the player type itself.
 */
public class MediaItemPlayer extends PlaybackController implements hu2 {
    public MediaItemPlayer(Player player) {
        super(player);
    }

    @Override
    public PlayerMediaItem J() {
        MediaItem item = getCurrentMediaItem();
        if (item == null) {
            return null;
        }
        PlayerMediaItem mediaItem = new PlayerMediaItem();
        mediaItem.a = item.mediaId;
        return mediaItem;
    }

    @Override
    public void p(long positionMs) {
        seekTo(positionMs);
    }

    @Override
    public long S() {
        return getDuration();
    }
}
