/*
 * A restart callback that keeps the arguments of one SleepTimerRow call. When its scope restarts,
 * it is invoked with a new composer and calls SleepTimerRow again with those same arguments.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;

import com.client.podlp.ui.components.PlayerViewModel;

/** Reruns PlatformCompat.SleepTimerRow (kind 3) with its arguments when its scope restarts. */
public final class SleepTimerRowRestarter implements Callback2 {
    private final PlayerViewModel model;
    private final Player player;
    private final String label;
    private final Modifier modifier;
    private final int changed;
    private final int kind;

    public SleepTimerRowRestarter(PlayerViewModel model, Player player, String label, Modifier modifier, int changed, int kind) {
        this.model = model;
        this.player = player;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        // changedNow is ignored: the flags saved at construction are passed each time, with bit 0
        // set.
        PlatformCompat.SleepTimerRow(model, player, label, modifier, (Composer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
