package unnamed;

public final class q84 {
    public static r84 a(Object arrangement, yt alignment, de0 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
