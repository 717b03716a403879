package unnamed;

public final class ExceptionRethrowingTask extends BackgroundTask {
    public final BlockingCall delegate;

    public ExceptionRethrowingTask(BlockingCall delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        try {
            // run never returns normally: a completed call ends in TaskException(3), and anything
            // thrown, checked or not, propagates unwrapped.
            this.delegate.call();
            throw new TaskException(3);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
