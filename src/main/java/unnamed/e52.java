package unnamed;

/** Precondition failures (compiled-form library internal). */
public final class e52 {
    private e52() {
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
