package unnamed;

/**
 * HTML text.
 */
public final class HtmlTextComposable {
    public static void HtmlText(Mapper mapper, TextSpanParams params, Mapper derivation, ComposerAdapter composer, int changed) {
        throw new UnsupportedOperationException();
    }

    /** Fails with IllegalArgumentException and the message unless the condition holds. */
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fails with IllegalStateException unless the condition holds. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException("Check failed.");
        }
    }

    /** A key event's type as Compose numbers it: 2 down, 1 up, 0 anything else. */
    public static int getAction(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** Launches a compiled-form suspend block (receiver, continuation) in the scope; context and start take their defaults. */
    public static kotlinx.coroutines.Job launch(LaunchScope scope, Object context, Object start, Object block, int defaults) {
        return CoroutineRuntimeKt.launchTask(scope, (kotlin.jvm.functions.Function2<Object, Object, Object>) block);
    }

    /** Starts a compiled-form suspend block (receiver, continuation) as an async in the scope; context and start take their defaults. */
    @SuppressWarnings("unchecked")
    public static kotlinx.coroutines.Deferred<Object> startAsync(kotlinx.coroutines.CoroutineScope scope, Object context, Object block, int defaults) {
        return kotlinx.coroutines.BuildersKt.async(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object>) block);
    }

    /** Launches a node's coroutine (ScrollIndicatorNode's animation). */
    public static CoroutineJob launchJob(kotlinx.coroutines.CoroutineScope scope, Object context, Object start, Object block, int defaults) {
        throw new UnsupportedOperationException("not in the build");
    }

    /** Runs a block for an attached node, observing what it reads (Compose's observeReads). */
    public static void post(ModifierNode node, ObservedBlock block) {
        throw new UnsupportedOperationException("not in the build");
    }

    /** A new paint (Compose's Paint()). */
    public static PaintSpec newPaint() {
        return new PaintSpec();
    }

    /** The position of an alignment line in a measured layout link, measured and placed as needed. */
    public static int alignmentOf(LayoutWrapper wrapper, androidx.compose.ui.layout.AlignmentLine line) {
        throw new UnsupportedOperationException("not in the build");
    }
}
