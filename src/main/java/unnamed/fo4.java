package unnamed;

/**
 * Size modifiers.
 */
public final class fo4 {
    public static final gg1 a = new gg1();

    /** size(width, height). */
    public static z13 h(z13 modifier, float width, float height) {
        throw new UnsupportedOperationException();
    }
}
