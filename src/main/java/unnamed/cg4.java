package unnamed;

public final class cg4 {
    /** semantics. */
    public static ChainModifier a(oy4 properties, boolean merge, UnaryFunction block) {
        throw new UnsupportedOperationException();
    }
}
