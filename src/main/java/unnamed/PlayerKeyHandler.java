/*
 * Routes key events for several player and list screens through one Mapper, choosing the behavior
 * by branch. Each branch reads the six state slots as different types, so what a slot means is
 * fixed by the branch chosen at construction. Every branch unwraps the native Android KeyEvent and
 * returns TRUE when it consumes the key, FALSE to let it pass on. Branch 0 handles back and
 * launches coroutines at the list ends, branch 1 moves focus, and branch 2 handles enter, long
 * press and menu keys. Any other branch drives playback: seek-pin digits, seeking, volume, closing
 * and play/pause.
 */
package unnamed;

import android.media.AudioManager;
import android.view.KeyEvent;

import com.client.podlp.activity.MainActivity;
import com.client.podlp.ui.components.PlayerViewModel;

import java.util.Collection;
import java.util.List;

public final class PlayerKeyHandler implements Mapper {
    /**
     * Selects the case in map; 0, 1 and 2 each have their own case and every other value takes the
     * default player case.
     */
    public final int branch;
    /**
     * Untyped slots whose contents depend on branch; for example, stateA is a boolean array in
     * branch 2 and a PlayerViewModel in the default case.
     */
    public final Object stateA;
    public final Object stateE;
    public final Object stateB;
    public final Object stateC;
    public final Object stateD;
    public final Object stateF;

    /**
     * Always builds branch 1, the focus-moving case, which casts the slots back to these same
     * parameter types.
     */
    public PlayerKeyHandler(ItemList listState, FocusState focusState,
                            LaunchScope scope, StateHolder playItemAction,
                            StateHolder navigateToPodcast, StateHolder navigateUp) {
        this.branch = 1;
        this.stateA = listState;
        this.stateE = focusState;
        this.stateB = scope;
        this.stateC = playItemAction;
        this.stateD = navigateToPodcast;
        this.stateF = navigateUp;
    }

    @Override
    public final Object map(Object event) {
        switch (this.branch) {
            case 0: {
                KeyEvent keyEvent = ((KeyEventWrapper) event).nativeKeyEvent;
                Selection currentFocus = (Selection) this.stateE;
                keyEvent.getClass();
                // Only action 2 events are acted on; every other action returns FALSE.
                if (HtmlTextComposable.getAction(keyEvent) == 2) {
                    int keyCode = keyEvent.getKeyCode();
                    // Key values carry the native key code in their upper 32 bits
                    if (keyCode == (int) (KeyCodes.BACK >> 32)) {
                        PlayerActions player = (PlayerActions) this.stateA;
                        player.handleBack();
                        return Boolean.TRUE;
                    }
                    // Down keys (system navigation or directional) go to the else branch. Up keys
                    // are consumed only when focus is on the first item.
                    if (keyCode != KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN && keyCode != (int) (KeyCodes.DIRECTION_DOWN >> 32)) {
                        if ((keyCode == KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP || keyCode == (int) (KeyCodes.DIRECTION_UP >> 32))
                                && currentFocus.getIndex() == 0) {
                            TrackedState items = (TrackedState) this.stateC;
                            HtmlTextComposable.launch((LaunchScope) this.stateB, null, null,
                                    new SwitchedSuspendLambda((PlaylistSource) this.stateD, (List) this.stateF, items, currentFocus, null, 5), 3);
                            return Boolean.TRUE;
                        }
                    } else if (currentFocus.getIndex() == ((List) ((TrackedState) this.stateC).getValue()).size() - 1) {
                        HtmlTextComposable.launch((LaunchScope) this.stateB, null, null,
                                new SelectionTask((PlaylistSource) this.stateD, (List) this.stateF, currentFocus, null, 1), 3);
                        return Boolean.TRUE;
                    }
                }
                // Up away from the first item, down away from the last, and every other key end
                // here unconsumed.
                return Boolean.FALSE;
            }
            case 1: {
                KeyEvent keyEvent = ((KeyEventWrapper) event).nativeKeyEvent;
                keyEvent.getClass();
                if (HtmlTextComposable.getAction(keyEvent) == 2) {
                    int keyCode = (int) (MathUtils.keyOf(keyEvent.getKeyCode()) >> 32);
                    // Both directions move focus but still fall through to FALSE, so this branch
                    // never consumes an event.
                    if (keyCode == KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN || keyCode == (int) (KeyCodes.DIRECTION_DOWN >> 32)) {
                        PodcastUtilsKt.moveFocus((ItemList) this.stateA, (FocusState) this.stateE, (LaunchScope) this.stateB,
                                (StateHolder) this.stateC, (StateHolder) this.stateD, (StateHolder) this.stateF, JumpDirection.DOWN);
                    } else if (keyCode == KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP || keyCode == (int) (KeyCodes.DIRECTION_UP >> 32)) {
                        PodcastUtilsKt.moveFocus((ItemList) this.stateA, (FocusState) this.stateE, (LaunchScope) this.stateB,
                                (StateHolder) this.stateC, (StateHolder) this.stateD, (StateHolder) this.stateF, JumpDirection.UP);
                    }
                }
                return Boolean.FALSE;
            }
            case 2: {
                KeyEvent keyEvent = ((KeyEventWrapper) event).nativeKeyEvent;
                // A one-element array owned by whoever built the handler, so the held flag
                // persists between events.
                boolean[] isEnterHeld = (boolean[]) this.stateA;
                MainActivity mainActivity = (MainActivity) this.stateB;
                keyEvent.getClass();
                if (HtmlTextComposable.getAction(keyEvent) == 2) {
                    int keyCode = (int) (MathUtils.keyOf(keyEvent.getKeyCode()) >> 32);
                    if (keyCode == (int) (KeyCodes.ENTER >> 32) || keyCode == (int) (KeyCodes.CENTER >> 32) || keyCode == NativeKeyCodes.ENTER) {
                        // While a long press is in effect, further Enter events of action 2 are
                        // swallowed.
                        if (isEnterHeld[0]) {
                            return Boolean.TRUE;
                        }
                        // A repeat count above 0 marks a held key. The long press runs only when
                        // the playlist has entries and the stateE flag is false, and it then sets
                        // the held flag.
                        if (keyEvent.getRepeatCount() > 0) {
                            int vrCondition = MainActivity.defaultTheme;
                            boolean currentPlaylist = ((Collection) mainActivity.getMainViewModel().playlist.entries.getValue()).isEmpty()
                                    || (Boolean) ((StateHolder) this.stateE).getValue();
                            if (!currentPlaylist) {
                                PlayerActions.handleLongPress(mainActivity.getMainViewModel());
                                isEnterHeld[0] = true;
                                return Boolean.TRUE;
                            }
                        }
                    }
                } else if (HtmlTextComposable.getAction(keyEvent) == 1) {
                    // On action 1, the three menu codes run the stateC action. Enter and center
                    // run the stateD action, unless the key was held; then only the held flag is
                    // cleared, so the release after a long press does not also trigger the action.
                    int keyCode = (int) (MathUtils.keyOf(keyEvent.getKeyCode()) >> 32);
                    if (keyCode != (int) (KeyCodes.MENU >> 32) && keyCode != (int) (KeyCodes.MENU_ALT >> 32) && keyCode != KeyEvent.KEYCODE_MENU) {
                        if (keyCode == (int) (KeyCodes.ENTER >> 32) || keyCode == (int) (KeyCodes.CENTER >> 32) || keyCode == NativeKeyCodes.ENTER) {
                            if (isEnterHeld[0]) {
                                isEnterHeld[0] = false;
                                return Boolean.TRUE;
                            }
                            int vrCondition = MainActivity.defaultTheme;
                            ((Action) ((StateHolder) this.stateD).getValue()).perform();
                            return Boolean.TRUE;
                        }
                        // The secondary action key runs the stateF action; any other key returns
                        // FALSE.
                        if (keyCode == (int) (KeyCodes.SECONDARY_ACTION >> 32) || keyCode == NativeKeyCodes.SECONDARY_ACTION) {
                            int vrCondition = MainActivity.defaultTheme;
                            ((Action) ((StateHolder) this.stateF).getValue()).perform();
                            return Boolean.TRUE;
                        }
                        return Boolean.FALSE;
                    }
                    int vrCondition = MainActivity.defaultTheme;
                    ((Action) ((StateHolder) this.stateC).getValue()).perform();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            default: {
                KeyEvent keyEvent = ((KeyEventWrapper) event).nativeKeyEvent;
                // Default-case slots: stateA is the view model, stateB the pin input state, stateC
                // the audio holder, stateD is passed to PlayerHost.close, stateE the playback
                // controller and stateF the step-seek state.
                AudioManager requireSystemService = (AudioManager) ((AudioHolder) this.stateC).audioManager;
                StateHolder stateHolder = (StateHolder) this.stateF;
                PlaybackController playbackController = (PlaybackController) this.stateE;
                PlayerViewModel playerViewModel = (PlayerViewModel) this.stateA;
                InputState inputState = (InputState) this.stateB;
                keyEvent.getClass();
                keyEvent.getKeyCode();
                // On action 1, any key resets the playback speed to 1.0, retrying compare-and-set
                // until it succeeds. The event is left unconsumed.
                if (HtmlTextComposable.getAction(keyEvent) == 1) {
                    SharedValue speedState = playerViewModel.playbackSpeedState;
                    while (true) {
                        Object currentValue = speedState.getValue();
                        ((Number) currentValue).floatValue();
                        if (speedState.compareAndSet(currentValue, 1.0f)) {
                            return Boolean.FALSE;
                        }
                    }
                } else if (HtmlTextComposable.getAction(keyEvent) == 2) {
                    inputState.getClass();
                    MutableValue isPinControlVisible = inputState.pinControlVisible;
                    MutableValue seekPinInput = inputState.seekPinInput;
                    // While a pin is being entered, Enter or center seeks to the pin position
                    // capped at the duration, then clears and hides the pin; a position of 90000
                    // against a duration of 60000 seeks to 60000.
                    if (inputState.isPinActive() && HtmlTextComposable.getAction(keyEvent) == 2) {
                        int keyCode = (int) (MathUtils.keyOf(keyEvent.getKeyCode()) >> 32);
                        if (keyCode == (int) (KeyCodes.ENTER >> 32) || keyCode == (int) (KeyCodes.CENTER >> 32) || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                            long pinPosition = inputState.getPinPosition();
                            long duration = playbackController.getDuration();
                            long longValue = pinPosition > duration ? duration : pinPosition;
                            playbackController.seekTo(longValue);
                            seekPinInput.setValue("");
                            isPinControlVisible.setValue(Boolean.FALSE);
                            return Boolean.TRUE;
                        }
                    }
                    if (HtmlTextComposable.getAction(keyEvent) == 2) {
                        int keyCode = (int) (MathUtils.keyOf(keyEvent.getKeyCode()) >> 32);
                        Character digit = null;
                        // Each digit matches either its mapped key value or Android's native
                        // KEYCODE_0 to KEYCODE_9, which are 7 to 16.
                        if (keyCode == (int) (KeyCodes.DIGIT_0 >> 32) || keyCode == 7) digit = '0';
                        else if (keyCode == (int) (KeyCodes.DIGIT_1 >> 32) || keyCode == 8) digit = '1';
                        else if (keyCode == (int) (KeyCodes.DIGIT_2 >> 32) || keyCode == 9) digit = '2';
                        else if (keyCode == (int) (KeyCodes.DIGIT_3 >> 32) || keyCode == 10) digit = '3';
                        else if (keyCode == (int) (KeyCodes.DIGIT_4 >> 32) || keyCode == 11) digit = '4';
                        else if (keyCode == (int) (KeyCodes.DIGIT_5 >> 32) || keyCode == 12) digit = '5';
                        else if (keyCode == (int) (KeyCodes.DIGIT_6 >> 32) || keyCode == 13) digit = '6';
                        else if (keyCode == (int) (KeyCodes.DIGIT_7 >> 32) || keyCode == 14) digit = '7';
                        else if (keyCode == (int) (KeyCodes.DIGIT_8 >> 32) || keyCode == 15) digit = '8';
                        else if (keyCode == (int) (KeyCodes.DIGIT_9 >> 32) || keyCode == 16) digit = '9';

                        if (digit != null) {
                            char d = digit.charValue();
                            // Digits past six characters are still consumed but dropped, so the
                            // pin text never exceeds six digits.
                            if (inputState.getPinText().length() < 6) {
                                seekPinInput.setValue(inputState.getPinText() + d);
                                isPinControlVisible.setValue(Boolean.TRUE);
                            }
                            return Boolean.TRUE;
                        }
                        // Delete keys act only while a pin is active, and a press on an empty pin
                        // is still consumed. The control is hidden when the text read back after
                        // the drop is empty.
                        if (inputState.isPinActive() && (keyCode == (int) (KeyCodes.BACKSPACE >> 32) || keyCode == (int) (KeyCodes.DELETE >> 32) || keyCode == KeyEvent.KEYCODE_DEL)) {
                            if (inputState.getPinText().length() > 0) {
                                seekPinInput.setValue(StringOps.dropLast(1, inputState.getPinText()));
                                if (inputState.getPinText().length() == 0) {
                                    isPinControlVisible.setValue(Boolean.FALSE);
                                }
                            }
                            return Boolean.TRUE;
                        }
                    }
                    // The remaining checks compare the unconverted native key code.
                    int rawKeyCode = keyEvent.getKeyCode();
                    // Left and right each raise the stored speed by 5 percent (1.0 becomes 1.05,
                    // then 1.1025) before stepping the seek back or forward; the next action 1
                    // event in this case resets it to 1.0.
                    if (rawKeyCode == (int) (KeyCodes.DIRECTION_LEFT >> 32)) {
                        SharedValue speedState = playerViewModel.playbackSpeedState;
                        while (true) {
                            Object currentValue = speedState.getValue();
                            float speed = ((Number) currentValue).floatValue() * 1.05f;
                            if (speedState.compareAndSet(currentValue, speed)) break;
                        }
                        MenuBar.stepSeek(playbackController, stateHolder, SeekDirection.BACK);
                        return Boolean.TRUE;
                    }
                    if (rawKeyCode == (int) (KeyCodes.DIRECTION_RIGHT >> 32)) {
                        SharedValue speedState = playerViewModel.playbackSpeedState;
                        while (true) {
                            Object currentValue = speedState.getValue();
                            float speed = ((Number) currentValue).floatValue() * 1.05f;
                            if (speedState.compareAndSet(currentValue, speed)) break;
                        }
                        MenuBar.stepSeek(playbackController, stateHolder, SeekDirection.FORWARD);
                        return Boolean.TRUE;
                    }
                    // Stream 3 is AudioManager.STREAM_MUSIC, and flag 1 is FLAG_SHOW_UI, which
                    // shows the system volume panel.
                    if (rawKeyCode == KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP || rawKeyCode == (int) (KeyCodes.DIRECTION_UP >> 32)) {
                        requireSystemService.adjustStreamVolume(3, 1, 1); // ADJUST_RAISE
                        return Boolean.TRUE;
                    }
                    if (rawKeyCode == KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN || rawKeyCode == (int) (KeyCodes.DIRECTION_DOWN >> 32)) {
                        requireSystemService.adjustStreamVolume(3, -1, 1); // ADJUST_LOWER
                        return Boolean.TRUE;
                    }
                    // Back first abandons an unfinished pin; only when no pin is active does it
                    // close the player.
                    if (rawKeyCode == (int) (KeyCodes.BACK >> 32)) {
                        if (inputState.isPinActive()) {
                            seekPinInput.setValue("");
                            isPinControlVisible.setValue(Boolean.FALSE);
                            return Boolean.TRUE;
                        }
                        PlayerHost.close(this.stateD);
                        return Boolean.TRUE;
                    }
                    // KEYCODE_CALL toggles playback alongside the two mapped play/pause keys.
                    if (rawKeyCode == (int) (KeyCodes.PLAY_PAUSE >> 32) || rawKeyCode == (int) (KeyCodes.PLAY_PAUSE_ALT >> 32) || rawKeyCode == KeyEvent.KEYCODE_CALL) {
                        playerViewModel.togglePlayback();
                        return Boolean.TRUE;
                    }
                    // The mic mute and speaker codes come from lookups whose results are compared
                    // only when they are Integers; any other result skips that check.
                    OptionalKeyCodes.companion.getClass();
                    Object micMuteCode = KeyCodeHolder.MIC_MUTE_KEYCODE;
                    if (micMuteCode instanceof Integer && rawKeyCode == ((Number) micMuteCode).intValue()) {
                        playerViewModel.togglePlayback();
                        return Boolean.TRUE;
                    }
                    KeyCodeLookup.Companion.getClass();
                    Object speakerCode = KeyCodeLookup.access$getKEYCODE_SPEAKER$delegate$cp().getValue();
                    if (speakerCode instanceof Integer && rawKeyCode == ((Number) speakerCode).intValue()) {
                        playerViewModel.togglePlayback();
                        return Boolean.TRUE;
                    }
                    speakerCode = KeyCodeLookup.access$getKEYCODE_SPEAKER_IN$delegate$cp().getValue();
                    if (speakerCode instanceof Integer && rawKeyCode == ((Number) speakerCode).intValue()) {
                        playerViewModel.togglePlayback();
                        return Boolean.TRUE;
                    }
                    // Action 2 keys not matched above are left unconsumed.
                    return Boolean.FALSE;
                } else {
                    return Boolean.FALSE;
                }
            }
        }
    }

    /**
     * General constructor for any branch; note that stateE is the third parameter, placed after
     * stateB.
     */
    public PlayerKeyHandler(Object stateA, Object stateB, Object stateE, Object stateC, Object stateD, Object stateF, int branch) {
        this.branch = branch;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateE = stateE;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateF = stateF;
    }
}
