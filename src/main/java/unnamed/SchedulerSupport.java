package unnamed;

/** Schedulers as the files call them. */
public final class SchedulerSupport {
    private SchedulerSupport() {
    }

    public static void scheduleAll(Object configuration, TransactionalDatabase database, Object schedulers) {
        throw new UnsupportedOperationException("not in the build");
    }
}
