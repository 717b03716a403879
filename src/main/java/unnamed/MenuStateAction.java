/*
 * Opens the menu by sending a MENU key press through the activity the menu holds, down then up, so
 * the same handling runs as for a real key.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

/** The left soft key's action (kind 4): opens the menu, as the MENU key does. */
public final class MenuStateAction implements MenuAction {
    private final MenuState menu;
    private final int kind;

    public MenuStateAction(MenuState menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void perform() {
        // The reference is weak, so a cleared reference or a context that is not an Activity makes
        // the action do nothing.
        Object context = menu.getActivityRef().get();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            long now = SystemClock.uptimeMillis();
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU, 0));
            // The up event follows the down, because MainScreen opens the context menu on key-up.
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU, 0));
        }
    }
}
