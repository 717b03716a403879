/*
 * Its single method a throws UnsupportedOperationException whatever arguments it gets.
 */
package unnamed;

public final class q84 {
    public static r84 a(Object arrangement, yt alignment, ComposerAdapter composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
