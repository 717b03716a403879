package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

/**
 * Builds a periodic WorkManager request for a worker class through PeriodicWorkRequest.Builder.
 * The builder starts at the shortest period; callers set theirs with workSpec.setPeriodic. kind
 * is the compiled form's builder variant; 1 is the periodic one.
 */
public final class PeriodicRequestBuilder extends WorkRequestBuilder {
    private final PeriodicWorkRequest.Builder real;

    public PeriodicRequestBuilder(Class<? extends ListenableWorker> workerClass, int kind) {
        this(new PeriodicWorkRequest.Builder(workerClass, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS,
                TimeUnit.MILLISECONDS));
    }

    private PeriodicRequestBuilder(PeriodicWorkRequest.Builder real) {
        super(real.getWorkSpec$work_runtime());
        this.real = real;
    }

    @Override
    public PeriodicRequest build() {
        return new PeriodicRequest(real.build());
    }
}
