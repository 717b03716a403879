/*
 * Scrolls by passing each delta to the mapper given at construction, and runs a scroll block
 * through PodcastCoroutine inside a child coroutine scope. Three snapshot flags all start false,
 * and only isAttached is read, as the in-progress state. Scrolling is allowed in both directions.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class DefaultScrollableState implements ScrollController {
    public final Mapper scope;
    public final DeltaCallback callback;
    public final ExclusiveLock flow;
    public final SnapshotValue isAttached;
    public final SnapshotValue isLoading;
    public final SnapshotValue isFailed;

    public DefaultScrollableState(Mapper composeState) {
        this.scope = composeState;
        this.callback = new DeltaCallback(this);
        this.flow = new ExclusiveLock();

        Boolean data = Boolean.FALSE;
        this.isAttached = SnapshotStates.mutableOf(data);
        this.isLoading = SnapshotStates.mutableOf(data);
        this.isFailed = SnapshotStates.mutableOf(data);
    }

    @Override
    public final boolean isInProgress() {
        return ((Boolean) this.isAttached.getValue()).booleanValue();
    }

    @Override
    public final boolean canAdvance() {
        return true;
    }

    @Override
    public final Object perform(InputMode mode, Function2 block, BaseTransform baseTransform) {
        // Passes baseTransform as the continuation, so the block runs in a child scope of the
        // caller's coroutine.
        Object result = Coroutines.coroutineScope(
            new PodcastCoroutine(this, mode, block, null, 8),
            baseTransform
        );

        // Drops the block's own value: callers get either the suspension marker or the unit value.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    @Override
    public final boolean canRetreat() {
        return true;
    }

    @Override
    public final float dispatchDelta(float delta) {
        // The mapper's result must be a Number, otherwise the cast throws ClassCastException.
        return ((Number) this.scope.map(Float.valueOf(delta))).floatValue();
    }
}
