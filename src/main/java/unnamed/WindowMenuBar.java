package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * The bar of a device without vendor soft keys: the window itself. Only translucency applies (the
 * navigation bar drawn over the content); the slot labels are drawn by the app's own UI, so the
 * slot calls have nothing to change here.
 */
public final class WindowMenuBar implements MenuBar {
    public final Window window;

    private WindowMenuBar(Window window) {
        this.window = window;
    }

    public static WindowMenuBar fromWindow(Window window) {
        return new WindowMenuBar(window);
    }

    @Override
    public void setTranslucent(boolean translucent) {
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void invalidate() {
    }

    @Override
    public void setText(int slot, String text) {
    }

    @Override
    public void setIcon(int slot, int iconRes) {
    }

    @Override
    public void setListener(MenuListener listener) {
    }
}
