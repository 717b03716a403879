package unnamed;

import androidx.work.NetworkType;

/** The network a piece of work waits for (WorkManager's NetworkType). */
public final class NetworkCondition {
    public static final NetworkCondition CONNECTED = new NetworkCondition(NetworkType.CONNECTED);

    public final NetworkType type;

    private NetworkCondition(NetworkType type) {
        this.type = type;
    }
}
