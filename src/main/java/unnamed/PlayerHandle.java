package unnamed;

import androidx.media3.common.Player;

/** A player that takes listeners (SubscribeCoroutine case 9, CallbackLambda case 2) and a speed (CallbackLambda case 0). */
public interface PlayerHandle {
    void addListener(Player.Listener listener);

    void removeListener(Player.Listener listener);

    /** Sets the playback speed. */
    void selectValue(Float speed);
}
