package unnamed;

/** What a list's keys do beyond moving: Back, and a long press of the centre key. */
public interface PlayerActions {
    void handleBack();

    /** The centre key held: no key handler that reaches this is built yet (PlayerKeyHandler branch 2). */
    static void handleLongPress(MainViewModel mainViewModel) {
        throw new UnsupportedOperationException("PlayerKeyHandler branch 2 is built by no caller yet");
    }
}
