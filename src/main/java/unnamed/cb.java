/*
 * Popup entry point taking a position provider, a dismiss callback, options and content, plus the
 * composer and change and default flags.
 */
package unnamed;

public final class cb {
    /** Popup. */
    public static void a(PopupPositionProvider provider, NoArgLambda onDismiss, PopupOptions properties, ComposableLambdaAdapter content, ComposerAdapter composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
