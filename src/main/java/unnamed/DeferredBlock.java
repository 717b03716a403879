/*
 * Wraps a two-argument block so that a value it returns without suspending also completes a
 * deferred, then passes that value back.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

/** Runs block and completes deferred with what it returns. */
public final class DeferredBlock implements Function2 {
    public final Deferred deferred;
    public final Function2 block;
    public final int kind;

    public DeferredBlock(Deferred deferred, Function2 block, Continuation completion, int kind) {
        this.deferred = deferred;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Object result = block.invoke(scope, completion);
        // Only a finished value completes deferred, which must be a CompletableDeferred; on
        // suspension it stays incomplete and the marker is returned.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            ((CompletableDeferred) deferred).complete(result);
        }
        return result;
    }
}
