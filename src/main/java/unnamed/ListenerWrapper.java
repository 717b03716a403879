package unnamed;

/**
 * Soft-key handler that reports a press to a MenuListener. Only kind 19 is used: the vendor's
 * key 1, the left soft key, reported as slot 0.
 */
public final class ListenerWrapper implements SoftkeyHandler {
    public final int kind;
    public final MenuListener listener;

    public ListenerWrapper(int kind, MenuListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onSoftkeyPressed() {
        switch (kind) {
            case 19:
                listener.onSoftkey(0);
                return;
            default:
                throw new IllegalStateException("ListenerWrapper kind " + kind);
        }
    }
}
