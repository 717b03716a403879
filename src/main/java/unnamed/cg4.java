package unnamed;

public final class cg4 {
    /** semantics. */
    public static z13 a(oy4 properties, boolean merge, fo1 block) {
        throw new UnsupportedOperationException();
    }
}
