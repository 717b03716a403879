package unnamed;

/** A value no branch takes. */
public final class NoMatch {
    private NoMatch() {
    }

    public static void raise() {
        throw new IllegalStateException("no branch takes this value");
    }
}
