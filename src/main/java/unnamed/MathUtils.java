package unnamed;

public final class MathUtils {
    /** A native key code as a Compose key value: the code in the upper 32 bits. */
    public static long keyOf(int nativeKeyCode) {
        return ((long) nativeKeyCode) << 32;
    }

    private MathUtils() {
    }
}
