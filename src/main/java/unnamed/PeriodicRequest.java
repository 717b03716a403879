package unnamed;

import androidx.work.PeriodicWorkRequest;

/** A built periodic WorkManager request. */
public final class PeriodicRequest {
    public final PeriodicWorkRequest real;

    public PeriodicRequest(PeriodicWorkRequest real) {
        this.real = real;
    }
}
