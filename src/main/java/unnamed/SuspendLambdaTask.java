package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A suspend lambda in compiled form: create makes a copy bound to a continuation, invokeSuspend
 * runs its body. Resuming it runs the body with the result and hands what it gives on to the
 * completion.
 */
public abstract class SuspendLambdaTask implements TaskContinuation {
    public final int arity;
    public final TaskContinuation completion;

    protected SuspendLambdaTask(int arity, TaskContinuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract TaskContinuation create(TaskContinuation continuation, Object value);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object value = invokeSuspend(result);
        if (value != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(value);
        }
    }
}
