package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation as the player menu's coroutine names it: every {@link ContinuationAdapter} is one, and a runtime
 * continuation becomes one through of.
 */
public interface TaskContinuation extends Continuation<Object> {
    static TaskContinuation of(Continuation<Object> continuation) {
        return continuation instanceof TaskContinuation ? (TaskContinuation) continuation : ContinuationAdapter.of(continuation);
    }
}
