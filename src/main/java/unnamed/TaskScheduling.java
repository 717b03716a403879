package unnamed;

/** Task queues as the files call them. */
public final class TaskScheduling {
    private TaskScheduling() {
    }

    public static void execute(Object queue, String name, long delayNanos, Invokable task, int mask) {
        throw new UnsupportedOperationException("not in the build");
    }
}
