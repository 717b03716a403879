package unnamed;

import android.view.Window;

/**
 * The LG soft-key manager of a window, as a MenuBar. The activity hands the manager to the LG
 * framework through ISoftkey.getSoftkeyManager; bar calls go to it by reflection through
 * ReflectiveMenuBar's second variant (no listener class: the framework sends soft keys to the
 * activity as key events).
 */
public final class SoftkeyBridge implements MenuBar {
    static final String SOFTKEY_UTILS = "com.lge.leap.util.SoftkeyUtils";

    public final Object manager;
    private final ReflectiveMenuBar bar;

    private SoftkeyBridge(Object manager) {
        this.manager = manager;
        this.bar = new ReflectiveMenuBar(manager, (Class<? extends MenuListener>) null);
    }

    /**
     * Asks SoftkeyUtils for the window's manager (the getter ISoftkey names); null on devices
     * without the LG classes or when no manager is given.
     */
    public static SoftkeyBridge createBridge(Window window) {
        Class<?> utils = ReflectionUtils.findClass(SOFTKEY_UTILS, false);
        if (utils == null) {
            return null;
        }
        Object manager;
        try {
            manager = utils.getMethod("getSoftkeyManager", Window.class).invoke(null, window);
        } catch (Exception e) {
            return null;
        }
        return manager != null ? new SoftkeyBridge(manager) : null;
    }

    @Override
    public void show() {
        bar.show();
    }

    @Override
    public void hide() {
        bar.hide();
    }

    @Override
    public void invalidate() {
        bar.invalidate();
    }

    @Override
    public void setText(int slot, String text) {
        bar.setText(slot, text);
    }

    @Override
    public void setIcon(int slot, int iconRes) {
        bar.setIcon(slot, iconRes);
    }

    @Override
    public void setListener(MenuListener listener) {
        bar.setListener(listener);
    }

    @Override
    public void setTranslucent(boolean translucent) {
        bar.setTranslucent(translucent);
    }
}
