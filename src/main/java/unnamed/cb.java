package unnamed;

public final class cb {
    /** Popup. */
    public static void a(k5 provider, NoArgLambda onDismiss, qu3 properties, ComposableLambdaAdapter content, ComposerAdapter composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
