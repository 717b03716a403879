package unnamed;

import android.util.Log;

/**
 * Warnings, suppressed throwables, and the end (a) and start (b) alignments.
 */
public final class wv {
    public static final wt a = new wt();
    public static final wt b = new wt();

    /** Data.fromByteArray. */
    public static Object A(byte[] bytes) {
        return androidx.work.Data.fromByteArray(bytes);
    }

    public static void c0(String message) {
        Log.w("unnamed", message);
    }

    public static void f(Throwable thrown, Throwable suppressed) {
        if (thrown != suppressed) {
            thrown.addSuppressed(suppressed);
        }
    }
}
