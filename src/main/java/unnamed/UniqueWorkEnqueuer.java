package unnamed;

import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Enqueues requests as unique work under a name, through WorkManager's WorkContinuationImpl (the
 * way WorkManager enqueues unique periodic work). kind is the compiled form's variant; 0 is this
 * one.
 */
public final class UniqueWorkEnqueuer {
    private final WorkContinuationImpl real;

    public UniqueWorkEnqueuer(WorkManagerHandle workManager, String name, EnqueuePolicy policy, List requests, int kind) {
        List<WorkRequest> work = new ArrayList<>();
        for (Object request : requests) {
            work.add(((PeriodicRequest) request).real);
        }
        this.real = new WorkContinuationImpl(workManager.real, name, policy.real, work);
    }

    public void enqueue() {
        real.enqueue();
    }
}
