/*
 * A two-argument block that ignores its scope and suspends on deferred.await, using the second
 * argument as its continuation. It returns either the awaited value or the suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;

/** Waits for deferred's value. */
public final class AwaitBlock implements Function2 {
    public final Deferred deferred;
    public final int kind;

    public AwaitBlock(Deferred deferred, Continuation completion, int kind) {
        this.deferred = deferred;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return deferred.await((Continuation) completion);
    }
}
