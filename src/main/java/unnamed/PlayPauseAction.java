/*
 * Toggles the navigator's player each time the action is performed. The player is read from the
 * navigator on every call, so a player swapped in later is the one toggled.
 */
package unnamed;

import androidx.media3.common.Player;

/** The centre key's action on the player (kind 1): plays or pauses. */
public final class PlayPauseAction implements MenuAction {
    private final AppNavigator navigator;
    private final StateHolder controlsVisible;
    private final int kind;

    public PlayPauseAction(AppNavigator navigator, StateHolder controlsVisible, int kind) {
        this.navigator = navigator;
        this.controlsVisible = controlsVisible;
        this.kind = kind;
    }

    @Override
    public void perform() {
        Player player = navigator.player;
        // isPlaying is false while paused or buffering, so both of those cases call play.
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }
}
