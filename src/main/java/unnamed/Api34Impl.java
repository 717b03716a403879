package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.graphics.ColorSpace;

/** Calls that need API 34. */
public final class Api34Impl {
    /** The framework's colour space of the same name, or null when the framework has none by that name. */
    public static ColorSpace toFrameworkColorSpace(ComposeColorSpace colorSpace) {
        for (ColorSpace.Named named : ColorSpace.Named.values()) {
            ColorSpace space = ColorSpace.get(named);
            if (space.getName().equals(colorSpace.name)) {
                return space;
            }
        }
        return null;
    }

    /** Sends the intent, letting it start its activity from the background. */
    public static void sendWithBackgroundActivityStart(PendingIntent intent) throws PendingIntent.CanceledException {
        ActivityOptions options = ActivityOptions.makeBasic();
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        intent.send(null, 0, null, null, null, null, options.toBundle());
    }

    private Api34Impl() {
    }
}
