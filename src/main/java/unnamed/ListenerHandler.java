package unnamed;

/**
 * Reports the vendor's key 2, the right soft key, to a MenuListener as slot 2.
 */
public final class ListenerHandler implements SoftkeyHandler {
    public final MenuListener listener;

    public ListenerHandler(MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSoftkeyPressed() {
        listener.onSoftkey(2);
    }
}
