package unnamed;

import androidx.compose.runtime.MutableState;

/** Closes one of the player's dialogs (9 speed, 10 sleep timer, 11 info): its shown state goes false. */
public final class DialogDismiss implements Callback0 {
    private final MutableState shown;
    private final int kind;

    public DialogDismiss(MutableState shown, int kind) {
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        shown.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
