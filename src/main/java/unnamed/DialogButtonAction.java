package unnamed;

import android.content.DialogInterface;

/** A dialog button (kind 1 confirm, 0 and 2 cancel) that runs its callback. */
public final class DialogButtonAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Callback callback;

    public DialogButtonAction(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.invoke();
        }
    }
}
