package unnamed;

import androidx.work.Logger;

/** WorkManager's logger. */
public final class WorkLogger {
    private WorkLogger() {
    }

    public static Logger get() {
        return Logger.get();
    }
}
