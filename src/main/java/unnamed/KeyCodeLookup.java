package unnamed;

import android.view.KeyEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The speaker key codes of devices that define them (KEYCODE_SPEAKER, KEYCODE_SPEAKER_IN), read from
 * KeyEvent by reflection once; null where the device has none.
 */
public final class KeyCodeLookup {
    public static final Companion Companion = new Companion();

    private static final Lazy KEYCODE_SPEAKER$delegate = LazyKt.lazy(() -> ReflectUtils.readStaticField(KeyEvent.class.getName(), "KEYCODE_SPEAKER"));
    private static final Lazy KEYCODE_SPEAKER_IN$delegate = LazyKt.lazy(() -> ReflectUtils.readStaticField(KeyEvent.class.getName(), "KEYCODE_SPEAKER_IN"));

    public static Lazy access$getKEYCODE_SPEAKER$delegate$cp() {
        return KEYCODE_SPEAKER$delegate;
    }

    public static Lazy access$getKEYCODE_SPEAKER_IN$delegate$cp() {
        return KEYCODE_SPEAKER_IN$delegate;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private KeyCodeLookup() {
    }
}
