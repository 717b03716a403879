package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

/**
 * Initializers for the Lazy values in ReflectiveMenuBar and Defaults, and PodcastColors's default
 * scheme colour (kind 7), picked by kind. Kinds 0x12 to
 * 0x15 read vendor key codes that only some KeyEvent builds declare, giving -1 where the constant
 * is absent (as KeyCodeHolder does for KEYCODE_MICMUTE).
 */
public final class LazyInitializer implements Function0 {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    private static Object keyCode(String name) {
        Object value = ReflectUtils.readStaticField(KeyEvent.class.getName(), name);
        return value instanceof Integer ? value : -1;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0x12:
                return keyCode("KEYCODE_SPEAKER");
            case 0x13:
                return keyCode("KEYCODE_SPEAKER_IN");
            case 0x14:
                return keyCode("KEYCODE_SOFT_LEFT_LOWER");
            case 0x15:
                return keyCode("KEYCODE_SOFT_SLEEP");
            case 7:
                // PodcastColors.defaultScheme where no screen provides another: the accent colour.
                return new ColorValue(PodcastColors.accent.color);
            case 22:
                // Defaults.dispatcher; nothing reads it.
                return Dispatchers.getIO();
            default:
                throw new IllegalStateException("LazyInitializer kind " + kind);
        }
    }
}
