package unnamed;

import android.util.Log;

/**
 * The app's log and failure helpers.
 */
public final class Logger {
    private static final String TAG = "podlp";

    private Logger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /** Logs message at info level. */
    public static void i(String message) {
        log(message);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    /** Logs message followed by code, as an error. */
    public static void error(int code, String message) {
        Log.e(TAG, message + code);
    }

    /** Fails with IllegalStateException, as Kotlin's error() does. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails with IllegalStateException; used where start-up cannot go on. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Logs a state that should not happen; the caller goes on. */
    public static void illegalState(String message) {
        Log.w(TAG, message);
    }
}
