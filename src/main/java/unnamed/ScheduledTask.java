package unnamed;

import j$.util.Objects;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Mode 0 comes from the session constructor and records a state once. Mode 1 comes from the
 * scheduler constructor and reschedules itself on each run, so it repeats with delay minutes
 * between runs.
 */
public final class ScheduledTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final long delay;
    public final Object receiver;

    public ScheduledTask(TrackingSession session,
                          TrackedState state,
                          long delay) {
        this.mode = 0;
        this.payload = state;
        this.delay = delay;
        // A null session throws here, before the receiver is stored.
        Objects.requireNonNull(session);
        this.receiver = session;
    }

    @Override
    public final void run() {
        ScheduledFuture<?> scheduledFuture;
        switch (this.mode) {
            case 0: {
                TrackingSession session = (TrackingSession) this.receiver;
                session.recordState((TrackedState) this.payload, false, this.delay);
                // Cleared once the state is recorded, before the client request is submitted.
                session.pendingTask = null;
                ServiceClient client = ((ServiceComponent) session.component).serviceClient();
                client.checkThread();
                client.checkInitialized();
                client.submit(new ClientRequest(client, null));
                return;
            }
            default: {
                // Runs the action, then schedules this task again after the delay
                ((IndexedRunnable) this.payload).run();
                DelayedScheduler scheduler = (DelayedScheduler) this.receiver;
                ListenableTask task = new ListenableTask(Executors.callable(this, null));
                // Here delay counts minutes; mode 0 passes it unchanged to recordState.
                scheduledFuture = scheduler.executor.schedule(task, this.delay, TimeUnit.MINUTES);
                ScheduledTaskFuture result = new ScheduledTaskFuture(task, scheduledFuture);
                result.addListener(new IndexedRunnable(17, result), InlineExecutor.INSTANCE);
                return;
            }
        }
    }

    public ScheduledTask(TaskSource source,
                          IndexedRunnable action,
                          DelayedScheduler scheduler,
                          long delay) {
        this.mode = 1;
        this.payload = action;
        this.receiver = scheduler;
        this.delay = delay;
    }
}
