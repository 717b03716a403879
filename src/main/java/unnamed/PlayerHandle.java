package unnamed;

import androidx.media3.common.Player;

/** A player that takes listeners (SubscribeCoroutine case 9). */
public interface PlayerHandle {
    void addListener(Player.Listener listener);
}
