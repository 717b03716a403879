/*
 * Gathers, as static longs, the Compose key values for the Android keys the key handlers compare
 * against: navigation, confirm, menu and soft keys, editing, media and digits. Each value comes
 * from MathUtils.keyOf, applied once to a KeyEvent code when the class loads, so a handler tests a
 * key with a single long comparison.
 */
package unnamed;

import android.view.KeyEvent;

/** Compose key values (the native key code in the upper 32 bits) as the key handlers compare them. */
public final class KeyCodes {
    public static final long BACK = MathUtils.keyOf(KeyEvent.KEYCODE_BACK);
    public static final long DIRECTION_UP = MathUtils.keyOf(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DIRECTION_DOWN = MathUtils.keyOf(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long DIRECTION_LEFT = MathUtils.keyOf(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long DIRECTION_RIGHT = MathUtils.keyOf(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long CENTER = MathUtils.keyOf(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long ENTER = MathUtils.keyOf(KeyEvent.KEYCODE_ENTER);
    public static final long MENU = MathUtils.keyOf(KeyEvent.KEYCODE_MENU);
    /** The left soft key, which opens the menu too. */
    public static final long MENU_ALT = MathUtils.keyOf(KeyEvent.KEYCODE_SOFT_LEFT);
    /** The right soft key. */
    public static final long SECONDARY_ACTION = MathUtils.keyOf(KeyEvent.KEYCODE_SOFT_RIGHT);
    /**
     * KEYCODE_DEL is the platform's backspace key, which erases before the cursor;
     * KEYCODE_FORWARD_DEL on the next line erases after it.
     */
    public static final long BACKSPACE = MathUtils.keyOf(KeyEvent.KEYCODE_DEL);
    public static final long DELETE = MathUtils.keyOf(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long PLAY_PAUSE = MathUtils.keyOf(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    /** The headset button. */
    public static final long PLAY_PAUSE_ALT = MathUtils.keyOf(KeyEvent.KEYCODE_HEADSETHOOK);
    /**
     * These are the top-row digit keys; the numeric keypad's KEYCODE_NUMPAD_ codes are separate
     * platform codes and match none of these values.
     */
    public static final long DIGIT_0 = MathUtils.keyOf(KeyEvent.KEYCODE_0);
    public static final long DIGIT_1 = MathUtils.keyOf(KeyEvent.KEYCODE_1);
    public static final long DIGIT_2 = MathUtils.keyOf(KeyEvent.KEYCODE_2);
    public static final long DIGIT_3 = MathUtils.keyOf(KeyEvent.KEYCODE_3);
    public static final long DIGIT_4 = MathUtils.keyOf(KeyEvent.KEYCODE_4);
    public static final long DIGIT_5 = MathUtils.keyOf(KeyEvent.KEYCODE_5);
    public static final long DIGIT_6 = MathUtils.keyOf(KeyEvent.KEYCODE_6);
    public static final long DIGIT_7 = MathUtils.keyOf(KeyEvent.KEYCODE_7);
    public static final long DIGIT_8 = MathUtils.keyOf(KeyEvent.KEYCODE_8);
    public static final long DIGIT_9 = MathUtils.keyOf(KeyEvent.KEYCODE_9);

    /**
     * Constants only, so the class cannot be instantiated.
     */
    private KeyCodes() {
    }
}
