package unnamed;

import android.view.KeyEvent;

/** Native key codes the key handlers compare raw codes with. */
public final class NativeKeyCodes {
    public static final int ENTER = KeyEvent.KEYCODE_ENTER;
    public static final int SECONDARY_ACTION = KeyEvent.KEYCODE_SOFT_RIGHT;

    private NativeKeyCodes() {
    }
}
