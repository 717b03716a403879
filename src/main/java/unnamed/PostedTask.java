package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * Run on the decor view once the window is laid out, after MainActivity picked its bar.
 * Kind 24 (the vendor MenuBar view): its soft-key presses come back to the activity as key
 * events (left KEYCODE_SOFT_LEFT, center DPAD_CENTER, right KEYCODE_SOFT_RIGHT), then the bar is
 * redrawn. Kind 25 (the LG soft-key manager, which sends key events itself): the bar is redrawn.
 */
public final class PostedTask implements Runnable, MenuListener {
    public final Activity activity;
    public final MenuBar menuBar;
    public final int kind;

    public PostedTask(Activity activity, MenuBar menuBar, int kind) {
        this.activity = activity;
        this.menuBar = menuBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                menuBar.setListener(this);
                menuBar.invalidate();
                return;
            case 25:
                menuBar.invalidate();
                return;
            default:
                throw new IllegalStateException("PostedTask kind " + kind);
        }
    }

    @Override
    public void onSoftkey(int slot) {
        int keyCode = slot == 0 ? KeyEvent.KEYCODE_SOFT_LEFT
                : slot == 2 ? KeyEvent.KEYCODE_SOFT_RIGHT : KeyEvent.KEYCODE_DPAD_CENTER;
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }
}
