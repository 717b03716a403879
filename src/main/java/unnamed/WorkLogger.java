package unnamed;

import androidx.work.Logger;

/** WorkManager's logger. */
public final class WorkLogger {
    private WorkLogger() {
    }

    public static Logger get() {
        return Logger.get();
    }

    /** WorkManager's log tag of a class name. */
    public static String tagWithPrefix(String name) {
        return Logger.tagWithPrefix(name);
    }
}
