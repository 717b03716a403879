/*
 * Adapts a NoArgFunction to Android's cancel listener: onCancel ignores the dialog and calls the
 * callback.
 */
package unnamed;

import android.content.DialogInterface;

/** Runs a dialog's cancel function when the dialog is cancelled. */
public class CallbackCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final NoArgFunction callback;

    public CallbackCancelListener(int kind, NoArgFunction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // With a null callback, cancelling does nothing instead of throwing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
