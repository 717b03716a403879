package unnamed;

/** Packed size values (compiled-form library internal). */
public final class d72 {
    private d72() {
    }

    /** Whether two packed values are the same. */
    public static boolean a(long first, long second) {
        return first == second;
    }
}
