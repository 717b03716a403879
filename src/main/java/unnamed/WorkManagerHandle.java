/*
 * Wraps WorkManager's process-wide WorkManagerImpl. Each getInstance call makes a fresh wrapper
 * around whatever instance WorkManagerImpl.getInstance returns for the context.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

/** The app's WorkManager. */
public final class WorkManagerHandle {
    public final WorkManagerImpl real;

    private WorkManagerHandle(WorkManagerImpl real) {
        this.real = real;
    }

    public static WorkManagerHandle getInstance(Context context) {
        return new WorkManagerHandle(WorkManagerImpl.getInstance(context));
    }
}
