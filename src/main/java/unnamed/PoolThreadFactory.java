/*
 * Builds a plain Thread per task, setting its daemon flag from the constructor; daemon threads
 * don't keep the JVM running.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the pool's threads, daemon ones when asked.
 */
public final class PoolThreadFactory implements ThreadFactory {
    private final boolean daemon;

    public PoolThreadFactory(boolean daemon) {
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(daemon);
        return thread;
    }
}
