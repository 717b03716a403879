package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.common.Player;

import com.client.podlp.ui.components.PlayerViewModel;

/**
 * The player screen's disposable effect (kind 2) that follows the player's progress while the
 * screen shows it. CallbackLambda case 2 adds a PlayerListener of kind 0 in its place, whose
 * callbacks are not in the tree.
 */
public final class PlayerStateCallback implements Callback1 {
    private final Object first;
    private final Object second;
    private final int kind;

    public PlayerStateCallback(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        PlayerProgressFollower follower = new PlayerProgressFollower((Player) first, (PlayerViewModel) second);
        follower.start();
        return (DisposableEffectResult) follower::stop;
    }
}
