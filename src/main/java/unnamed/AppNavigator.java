package unnamed;

import androidx.media3.common.Player;

/** The player as the player menu's centre action holds it. */
public final class AppNavigator {
    public final Player player;

    public AppNavigator(Player player) {
        this.player = player;
    }
}
