/*
 * Recomposition restart callback: when Compose reruns the player screen's scope, invoke calls
 * PlatformCompat.PlayerScreenContent again with the arguments captured here and returns Unit. The
 * composer comes from the restart call, while the modifier, flags and masks are the ones recorded
 * when the scope was first composed.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.client.podlp.ui.components.PlayerViewModel;

/**
 * Reruns PlatformCompat.PlayerScreenContent with its arguments when its scope restarts; the kind
 * names the branch that set it (0 the full player, 1 the error, 2-4 the waits).
 */
public final class PlayerScreenRestarter implements Callback2 {
    private final SoftKeyBar sheet;
    private final NavController navController;
    private final PlayerViewModel model;
    private final VolumeViewModel menu;
    private final Modifier modifier;
    private final boolean artworkFlag;
    private final int changed;
    private final int defaults;
    private final int kind;

    public PlayerScreenRestarter(SoftKeyBar sheet, NavController navController, PlayerViewModel model, VolumeViewModel menu,
            Modifier modifier, boolean artworkFlag, int changed, int defaults, int kind) {
        this.sheet = sheet;
        this.navController = navController;
        this.model = model;
        this.menu = menu;
        this.modifier = modifier;
        this.artworkFlag = artworkFlag;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        // ORing 1 into the captured changed mask sets its lowest bit, which under Compose's
        // restart convention forces the rerun to recompose instead of skipping on unchanged
        // arguments.
        PlatformCompat.PlayerScreenContent(sheet, navController, model, menu, modifier, artworkFlag, (Composer) composer, changed | 1, defaults);
        return UnitValue.INSTANCE;
    }
}
