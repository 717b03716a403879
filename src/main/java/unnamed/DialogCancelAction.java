package unnamed;

/** Runs a dialog's cancel callback when the dialog is cancelled (back, or a touch outside). */
public final class DialogCancelAction extends CallbackCancelListener {
    public DialogCancelAction(int kind, Callback callback) {
        super(kind, callback);
    }
}
