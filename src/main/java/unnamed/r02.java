/*
 * An Icon entry point whose body throws UnsupportedOperationException on every call.
 */
package unnamed;

public final class r02 {
    /** Icon. */
    public static void a(VectorImage image, String description, ChainModifier modifier, long tint, ComposerAdapter composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
