package unnamed;

import android.content.DialogInterface;

/** A dialog button that runs its function (ReflectiveDialogs: 11 and 13 confirm, 9, 10, 12 and 14 cancel). */
public class CallbackClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final NoArgFunction callback;

    public CallbackClickListener(int kind, NoArgFunction callback) {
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
