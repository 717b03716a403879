package unnamed;

import android.content.DialogInterface;

/** A choice dialog's options and select button (ReflectiveDialogs: kinds 3 and 4). */
public final class IndexClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Delegate callback;

    public IndexClickListener(int kind, Delegate callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An option gives its index; the select button (a negative which) only closes the dialog.
        if (which >= 0) {
            callback.invoke(which);
        }
        dialog.dismiss();
    }
}
