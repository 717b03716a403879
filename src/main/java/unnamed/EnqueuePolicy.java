package unnamed;

import androidx.work.ExistingWorkPolicy;

/** What enqueueing unique work does when work of that name exists (WorkManager's ExistingWorkPolicy). */
public final class EnqueuePolicy {
    /** Leave the existing work alone; the new request is dropped. */
    public static final EnqueuePolicy KEEP = new EnqueuePolicy(ExistingWorkPolicy.KEEP);

    public final ExistingWorkPolicy real;

    private EnqueuePolicy(ExistingWorkPolicy real) {
        this.real = real;
    }
}
