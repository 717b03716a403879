package unnamed;

/** Composition traces; and readValue, a setting's current value (the first its flow gives). */
public final class ContextSwitchKt {
    /** The speed row's action icon. */
    public static final ComposableContent iconContent = SpeedRowAdapters.iconContent;

    private ContextSwitchKt() {
    }

    /** The modifier whose key events (each as a KeyEventWrapper) go to handler first; true consumes one. */
    public static UiModifier handleKeys(androidx.compose.ui.Modifier modifier, Mapper handler) {
        return EpisodeDetailAdapters.onKeys(modifier, handler);
    }

    public static java.util.ArrayList traceFrom(SlotCursor reader, int group, Integer dataOffset) {
        throw new UnsupportedOperationException("not in the build");
    }

    public static Object readValue(kotlinx.coroutines.flow.Flow<?> source) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> kotlinx.coroutines.flow.FlowKt.first(source, (kotlin.coroutines.Continuation) continuation));
    }
}
