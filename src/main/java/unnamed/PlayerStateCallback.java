package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

import com.client.podlp.ui.components.PlayerViewModel;

/**
 * The player screen's callbacks by kind: 0 sets the chosen speed on the player and closes the
 * speed dialog; 1 sets the chosen sleep timer and closes its dialog; 2 is the disposable effect
 * that follows the player's progress while the screen shows it.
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
        switch (kind) {
            case 0:
                ((Player) first).setPlaybackSpeed(((Number) value).floatValue());
                ((MutableState) second).setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                ((PlayerViewModel) first).setSleepTimer((SleepTimerOption) value);
                ((MutableState) second).setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            default: {
                PlayerProgressFollower follower = new PlayerProgressFollower((Player) first, (PlayerViewModel) second);
                follower.start();
                return (DisposableEffectResult) follower::stop;
            }
        }
    }
}
