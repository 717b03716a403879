package unnamed;

import android.content.DialogInterface;

/** Runs a dialog's cancel callback when the dialog is cancelled (back, or a touch outside). */
public final class DialogCancelAction implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Callback callback;

    public DialogCancelAction(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.invoke();
        }
    }
}
