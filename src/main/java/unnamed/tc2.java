/*
 * Launches a coroutine on a scope and fills in defaults for a missing context or start mode.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine builders.
 */
public final class tc2 {
    /** launch on the scope. */
    public static Job O(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // A null context becomes EmptyCoroutineContext, so the coroutine runs in the scope's own
        // context. A null start becomes CoroutineStart.DEFAULT, which schedules the coroutine at
        // once.
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, start != null ? start : CoroutineStart.DEFAULT, block);
    }
}
