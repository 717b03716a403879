package unnamed;

public final class u90 {
    public static w90 a(Object arrangement, Object alignment, de0 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
