package unnamed;

public final class cb {
    /** Popup. */
    public static void a(k5 provider, do1 onDismiss, qu3 properties, ic0 content, de0 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
