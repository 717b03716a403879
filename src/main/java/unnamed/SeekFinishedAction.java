package unnamed;

import androidx.compose.runtime.State;
import androidx.media3.common.Player;

import com.client.podlp.ui.components.PlayerViewModel;

/**
 * The slider's release (kind 10): the drag ends and the player seeks to the fraction of the
 * duration. For example, 0.25 of 200000 ms seeks to 50000. SwitchedCoroutineTask case 10 holds
 * the same body; it takes this one's place once it is in the build.
 */
public final class SeekFinishedAction implements Callback0 {
    private final PlayerViewModel model;
    private final Player player;
    private final State progress;
    private final int kind;

    public SeekFinishedAction(PlayerViewModel model, Player player, State progress, int kind) {
        this.model = model;
        this.player = player;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        model.isSeeking.setValue(Boolean.FALSE);
        player.seekTo((long) (((Number) progress.getValue()).floatValue() * player.getDuration()));
        return UnitValue.INSTANCE;
    }
}
