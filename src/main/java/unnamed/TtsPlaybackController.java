package unnamed;

import androidx.compose.runtime.State;

/** The sleep timer's state as the player menu's sleep-timer entry holds it. */
public final class TtsPlaybackController {
    public final State state;

    public TtsPlaybackController(State state) {
        this.state = state;
    }
}
