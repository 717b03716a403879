package unnamed;

/** A dialog button (kind 1 confirm, 0 and 2 cancel) that runs its callback. */
public final class DialogButtonAction extends CallbackClickListener {
    public DialogButtonAction(int kind, Callback callback) {
        super(kind, callback);
    }
}
