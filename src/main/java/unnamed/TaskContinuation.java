package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A continuation as the player menu's coroutine names it; a runtime continuation becomes one
 * through of.
 */
public interface TaskContinuation extends Continuation<Object> {
    static TaskContinuation of(Continuation<Object> continuation) {
        if (continuation == null || continuation instanceof TaskContinuation) {
            return (TaskContinuation) continuation;
        }
        return new Delegate(continuation);
    }

    /** Hands context and resumption on to the runtime's continuation. */
    final class Delegate implements TaskContinuation {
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
