package unnamed;

public final class pl {
    public static void m(String message) {
        throw new IllegalStateException(message);
    }
}
