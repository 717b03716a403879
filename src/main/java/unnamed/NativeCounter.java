package unnamed;

import androidx.datastore.core.NativeSharedCounter;

/** The shared counter at address, read and moved on through DataStore's native calls. */
public final class NativeCounter extends Counter {
    public final NativeSharedCounter bridge;
    public final long address;

    public NativeCounter(NativeSharedCounter bridge, long address) {
        super(0);
        this.bridge = bridge;
        this.address = address;
    }
}
