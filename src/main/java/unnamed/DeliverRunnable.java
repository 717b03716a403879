package unnamed;

/**
 * Posted to hand one bandwidth sample (flags, time, duration) to the owner's collector.
 */
public final class DeliverRunnable implements Runnable {
    public final int flags;
    public final long timeUs;
    public final long durationUs;
    public final ListenerEntry owner;

    public DeliverRunnable(ListenerEntry owner, int flags, long timeUs, long durationUs) {
        this.owner = owner;
        this.flags = flags;
        this.timeUs = timeUs;
        this.durationUs = durationUs;
    }

    @Override
    public final void run() {
        AnalyticsCollector collector = this.owner.collector;
        PeriodTracker tracker = collector.periodTracker;
        PeriodList periods = (PeriodList) tracker.periods;
        // The event is tied to the last tracked period, or to no period when the list is empty.
        EventTime eventTime = collector.createEventTime(periods.isEmpty() ? null : (PeriodId) ListUtils.last(periods));
        collector.dispatchEvent(eventTime, 1006, new BandwidthEvent(eventTime, this.flags, this.timeUs, this.durationUs));
    }
}
