package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Continuation as compiled-form code names it. Every SuspendLambdaBase is one; a continuation of the runtime
 * (a launched coroutine, a caller's frame) becomes one through of.
 */
public interface ContinuationAdapter extends TaskContinuation {
    static ContinuationAdapter of(Continuation<Object> continuation) {
        if (continuation == null || continuation instanceof ContinuationAdapter) {
            return (ContinuationAdapter) continuation;
        }
        return new Delegate(continuation);
    }

    /** Hands context and resumption on to the runtime's continuation. */
    final class Delegate implements ContinuationAdapter {
        private final Continuation<Object> delegate;

        Delegate(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
