/*
 * Runnable that delivers a time value to one of two component kinds, chosen by the constructor
 * that built it. Kind 0 hands the time straight to a TimedComponent. Kind 1 routes it through the
 * host's TimedComponent and then clears the DelayedComponent's pending task.
 */
package unnamed;

import java.util.Objects;

public final class DelayedTask implements Runnable {
    /**
     * 0 for a TimedComponent target and 1 for a DelayedComponent target; run casts target
     * according to this value.
     */
    public final int kind;

    public final long time;

    public final ScheduledComponent target;

    public DelayedTask(TimedComponent component, long time) {
        this.kind = 0;
        this.time = time;
        Objects.requireNonNull(component);
        this.target = component;
    }

    public DelayedTask(DelayedComponent component, long time) {
        this.kind = 1;
        this.time = time;
        Objects.requireNonNull(component);
        this.target = component;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long time = this.time;
        ScheduledComponent target = this.target;
        switch (kind) {
            case 0:
                ((TimedComponent) target).applyTime(time);
                break;
            default:
                // The delayed component's host must be a ServiceHost. Its timed component is
                // initialized before updateTime is called.
                DelayedComponent delayed = (DelayedComponent) target;
                TimedComponent timed = ((ServiceHost) delayed.host).timedComponent;
                ServiceHost.ensureInitialized(timed);
                timed.updateTime(time);
                // pendingTask is cleared only after the update has run.
                delayed.pendingTask = null;
        }

    }
}
