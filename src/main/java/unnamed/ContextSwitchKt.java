package unnamed;

/** Composition traces. */
public final class ContextSwitchKt {
    private ContextSwitchKt() {
    }

    public static java.util.ArrayList traceFrom(SlotCursor reader, int group, Integer dataOffset) {
        throw new UnsupportedOperationException("not in the build");
    }
}
