package unnamed;

import java.util.concurrent.Executor;

/** An executor that runs each task on the calling thread (kind 2: where the ad-services calls take their executor). */
public final class lh implements Executor {
    public lh(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
