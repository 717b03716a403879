package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation of a suspending method (Kotlin's ContinuationImpl), resumed through
 * invokeSuspend, which compiled-form code names u.
 */
public abstract class SuspendMethodContinuation extends ContinuationImpl {
    public SuspendMethodContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return u(result);
    }

    public abstract Object u(Object result);
}
