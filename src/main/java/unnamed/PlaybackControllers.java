package unnamed;

import androidx.media3.common.Player;

/** Makes the PlaybackController that PlayerViewModel.player holds: one the episode page can read as hu2. */
public final class PlaybackControllers {
    private PlaybackControllers() {
    }

    public static PlaybackController of(Player player) {
        return new MediaItemPlayer(player);
    }
}
