package unnamed;

/**
 * Handles the press of one soft key registered through ReflectiveMenuBar.setSoftkeyListener.
 */
public interface SoftkeyHandler {
    void onSoftkeyPressed();
}
