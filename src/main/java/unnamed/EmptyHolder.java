/*
 * Holds the single shared instance of this empty holder, created once in the static initializer.
 */
package unnamed;

public final class EmptyHolder extends HolderBase {
    public static final EmptyHolder INSTANCE;

    static {
        EmptyHolder instance = new EmptyHolder();
        INSTANCE = instance;
    }
}
