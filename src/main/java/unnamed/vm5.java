package unnamed;

/** The SDK level the library code reads (compiled-form library internal). */
public final class vm5 {
    public static final int a = android.os.Build.VERSION.SDK_INT;

    private vm5() {
    }
}
