package unnamed;

import androidx.work.Constraints;

import java.util.Set;

/**
 * WorkManager constraints in the argument order of androidx.work.Constraints: network request,
 * network type, requires charging, device idle, battery not low, storage not low, content-trigger
 * update and max delays, content URI triggers.
 */
public final class WorkConstraints {
    public final Constraints real;

    public WorkConstraints(NetworkRequestSpec networkRequest, NetworkCondition network, boolean requiresCharging,
            boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
            long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.real = new Constraints(networkRequest.real, network.type, requiresCharging, requiresDeviceIdle,
                requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelayMillis,
                contentTriggerMaxDelayMillis, contentUriTriggers);
    }
}
