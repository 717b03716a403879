/*
 * Static wrappers for Java UI code. They collect a flow into a CollectedState, or wrap a new
 * Compose mutable state in a SnapshotValue.
 */
package unnamed;

/** collectAsState and mutableStateOf as Java UI code calls them. */
public final class SnapshotStateKt {
    public static CollectedState collectAsState(Object flow, ComposerAdapter composer) {
        return new CollectedState(FlowStates.collect(flow, composer));
    }

    /**
     * Only flow, initial and composer are passed on to FlowStates.collectWithInitial.
     */
    public static CollectedState collectAsStateWithInitial(Object flow, Object initial, Object context, ComposerAdapter composer, int changed, int defaults) {
        return new CollectedState(FlowStates.collectWithInitial(flow, initial, composer));
    }

    /**
     * With the structural policy, a write counts as a change only when the new value is not equals
     * to the current one.
     */
    public static SnapshotValue mutableStateOf(Object value) {
        return new SnapshotValue(androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }

    /**
     * Private constructor: the class has no instances and is used only through its static methods.
     */
    private SnapshotStateKt() {
    }
}
