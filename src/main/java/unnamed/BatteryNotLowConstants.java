/*
 * Holds a zero ID constant and registers a logger tag on class load.
 */
package unnamed;

public abstract class BatteryNotLowConstants {
    public static final int ID;

    static {
        ID = 0;
        SharedStatics.loggerTag("BatteryNotLowTracker");
    }
}
