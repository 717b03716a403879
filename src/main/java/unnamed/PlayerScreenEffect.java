package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.common.Player;
import androidx.navigation.NavController;

import com.client.podlp.ui.components.PlayerViewModel;

/**
 * The player screen's soft keys and menu, keyed on its dialogs, loading and playing: the
 * PlayerMenuSetupCoroutine, built from the screen's values (the states it reads as StateHolders,
 * the player, the sleep timer and the navigation in the holders it names them by).
 */
public final class PlayerScreenEffect implements Callback2 {
    private final PlayerMenuSetupCoroutine coroutine;

    public PlayerScreenEffect(MutableState speedDialogVisible, MutableState sleepDialogVisible, boolean menuEnabled, SoftKeyBar sheet,
            String backLabel, String pauseLabel, String playLabel, String menuLabel, VolumeViewModel menu, MutableState menuShown,
            MutableState loading, MutableState playing, Context context, Player player, State sleepTimerState, PlayerViewModel model,
            MutableState infoDialogVisible, MutableState controlsVisible, NavController navController, Object continuation) {
        coroutine = new PlayerMenuSetupCoroutine((StateHolder) speedDialogVisible, (StateHolder) sleepDialogVisible, menuEnabled, sheet,
                backLabel, pauseLabel, playLabel, menuLabel, menu, (StateHolder) menuShown, (StateHolder) loading, (StateHolder) playing,
                context, new AppNavigator(player), new TtsPlaybackController(sleepTimerState), model, (StateHolder) infoDialogVisible,
                (StateHolder) controlsVisible, new PlayerTarget(navController), null);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return coroutine.invoke(scope, continuation);
    }
}
