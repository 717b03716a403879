package unnamed;

/** Runs a suspend block on the calling thread. */
public final class BlockingRunner {
    private BlockingRunner() {
    }

    public static Object run(SuspendBlock block, Object context) {
        throw new UnsupportedOperationException("not in the build");
    }
}
