package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation of a suspending method (Kotlin's ContinuationImpl), resumed through
 * invokeSuspend, which the fragments also name resume or transform.
 */
public abstract class BaseTransform extends ContinuationImpl {
    /** The coroutine context as compiled-form code names it, where one was given. */
    public final CoroutineContextLookup contextHolder;

    public BaseTransform(Continuation completion) {
        super(completion);
        this.contextHolder = null;
    }

    public BaseTransform(ContinuationAdapter completion, CoroutineContextLookup context) {
        super(completion);
        this.contextHolder = context;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return transform(result);
    }

    public Object transform(Object result) {
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
}
