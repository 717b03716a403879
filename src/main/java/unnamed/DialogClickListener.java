/*
 * Click listener for Android dialogs that closes the dialog and then passes the clicked which
 * value, boxed as an Integer, to the callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Mapper callback;

    public DialogClickListener(int kind, Mapper callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 0 to 3 dismiss through DialogInterface. Any other kind dismisses only when the
        // interface is a Dialog, but the callback runs in every case.
        switch(this.kind) {
            case 0: {
                dialog.dismiss();
                // Dismissal comes first, so the callback runs after the dialog has been asked to
                // close.
                this.callback.map(Integer.valueOf(which));
                break;
            }
            case 1: {
                dialog.dismiss();
                this.callback.map(Integer.valueOf(which));
                break;
            }
            case 2: {
                dialog.dismiss();
                this.callback.map(Integer.valueOf(which));
                break;
            }
            case 3: {
                dialog.dismiss();
                this.callback.map(Integer.valueOf(which));
                break;
            }
            default: {
                Dialog asDialog = dialog instanceof Dialog ? ((Dialog)dialog) : null;
                if(asDialog != null) {
                    asDialog.dismiss();
                }

                this.callback.map(Integer.valueOf(which));
            }
        }
    }
}
