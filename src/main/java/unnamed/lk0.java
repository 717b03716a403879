/*
 * Logs a warning under the tag "unnamed" with a number appended. Its drawRect and drawCircle entry
 * points throw UnsupportedOperationException on every call.
 */
package unnamed;

import android.util.Log;

public final class lk0 {
    public static void E(int value, String message) {
        // There is no separator: E(3, "count ") logs "count 3".
        Log.w("unnamed", message + value);
    }

    /** drawRect. */
    public static void n(CanvasDrawScope scope, long color, long topLeft, long size, int defaults) {
        throw new UnsupportedOperationException();
    }

    /** drawCircle. */
    public static void h(CanvasDrawScope scope, long color, float radius, long center, float alpha, Object style, int defaults) {
        throw new UnsupportedOperationException();
    }
}
