/*
 * Disposer that wraps a scheduled future, so that disposing it cancels the pending run.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements Disposer {
    public final ScheduledFuture future;

    public ScheduledFutureHandle(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        // Passing false lets a run already in progress finish; only a run that has not started yet
        // is prevented.
        this.future.cancel(false);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("DisposableFutureHandle[");
        builder.append(this.future);
        builder.append(']');
        return builder.toString();
    }
}
