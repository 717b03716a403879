package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation of a suspending method (Kotlin's ContinuationImpl), resumed through
 * invokeSuspend, which the fragments also name continueWith.
 */
public abstract class SuspendContext extends ContinuationImpl {
    public SuspendContext(Continuation completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return continueWith(result);
    }

    public Object continueWith(Object result) {
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
}
