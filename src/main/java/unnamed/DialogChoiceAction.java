package unnamed;

import android.content.DialogInterface;

/** A choice dialog's option: hands the picked index to the callback and closes the dialog. */
public final class DialogChoiceAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Mapper callback;

    public DialogChoiceAction(int kind, Mapper callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.invoke(which);
        dialog.dismiss();
    }
}
