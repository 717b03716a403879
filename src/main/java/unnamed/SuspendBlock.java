/*
 * Adapts one suspending call to the Function2 shape that is invoked with a scope and a
 * continuation; kind picks which call runs.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A suspend block run to completion: (scope, continuation). Kind 18, MeasurementManagerFutures's
 * getMeasurementApiStatus: first's manager gives the status.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SuspendBlock implements Function2<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final int kind;

    public SuspendBlock(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Only kind 18 has a body. Any other kind is accepted by the constructor and fails only
        // when invoked.
        if (kind == 18) {
            // The scope argument is ignored, and the delegate's return, possibly the suspension
            // marker, goes straight back to the caller.
            return ((MeasurementManagerFutures) first).delegate.getMeasurementApiStatus((Continuation) continuation);
        }
        throw new UnsupportedOperationException("SuspendBlock kind " + kind + " is not in the tree");
    }
}
