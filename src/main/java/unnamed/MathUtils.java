package unnamed;

public final class MathUtils {
    /** A native key code as a Compose key value: the code in the upper 32 bits. */
    public static long keyOf(int nativeKeyCode) {
        return ((long) nativeKeyCode) << 32;
    }

    /** The value kept within min and max. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    private MathUtils() {
    }
}
